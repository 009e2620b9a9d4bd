package app.data.air

/** The local part of the realtime precipitation; nothing reads its fields. */
class AdManager
