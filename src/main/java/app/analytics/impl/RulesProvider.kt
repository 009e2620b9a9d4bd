package app.analytics.impl

typealias RulesProvider = HttpConfig
