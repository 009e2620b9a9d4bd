package com.mdx.h5.guide.js.entity

/** A position as the guide page takes it (Gson turns it into JSON). */
data class LocationEntity(val latitude: Double, val longitude: Double)
