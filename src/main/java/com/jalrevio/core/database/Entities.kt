/*
 * Room tables that each hold only an Int primary key named id, so every row stores just its key.
 */
package com.jalrevio.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * autoGenerate is not set, so callers supply ids; a row built with the default id uses 0 as its
 * key and meets any other row keyed 0.
 */
@Entity
data class IgrejaEntity(@PrimaryKey val id: Int = 0)

@Entity
data class CartoesEntity(@PrimaryKey val id: Int = 0)

@Entity
data class NotificacoesEntity(@PrimaryKey val id: Int = 0)

@Entity
data class MenuEntity(@PrimaryKey val id: Int = 0)

@Entity
data class SermonEntity(@PrimaryKey val id: Int = 0)

@Entity
data class PlanoDeOracaoEntity(@PrimaryKey val id: Int = 0)

@Entity
data class PlanoDeOracaoLeiturasEntity(@PrimaryKey val id: Int = 0)

@Entity
data class PlanoDeOracaoDesenvolvimentosEntity(@PrimaryKey val id: Int = 0)

@Entity
data class PlanoDeOracaoIntercessaoEntity(@PrimaryKey val id: Int = 0)

@Entity
data class PlanoDeOracaoAgendaEntity(@PrimaryKey val id: Int = 0)

@Entity
data class PlanoDeOracaoAgendaItensEntity(@PrimaryKey val id: Int = 0)
