package app.config.model

/** The options of a data provider's item query. */
class OpenOptions
