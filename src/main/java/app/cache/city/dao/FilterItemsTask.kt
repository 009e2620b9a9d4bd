package app.cache.city.dao

import app.city.data.CityEntity
import java.util.regex.Pattern

// Matches the keyword as a case-insensitive pattern against each cached city name.
internal suspend fun CityCache.filterItemsTask(keyword: String): MutableList<CityEntity> {
    val result = mutableListOf<CityEntity>()
    val regex = keyword.lowercase().toPattern(Pattern.CASE_INSENSITIVE)
    for (item in CityCache.pendingCities) {
        if (regex.matcher(item.name?.lowercase() ?: "").find()) {
            result.add(item)
        }
    }
    return result
}
