/*
 * Five Room DAO interfaces that declare no queries.
 */
package com.jalrevio.core.database.dao

import androidx.room.Dao

@Dao
interface IgrejaDao

@Dao
interface MenuDao

@Dao
interface NotificacoesDao

@Dao
interface PlanosDao

@Dao
interface SermonDao
