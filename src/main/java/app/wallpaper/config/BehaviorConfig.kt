package app.wallpaper.config

class BehaviorConfig
