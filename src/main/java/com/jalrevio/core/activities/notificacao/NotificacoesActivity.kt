package com.jalrevio.core.activities.notificacao

import com.jalrevio.core.activities.TituloActivity

class NotificacoesActivity : TituloActivity()
