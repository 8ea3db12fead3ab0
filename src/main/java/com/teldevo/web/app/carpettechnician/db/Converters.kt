/*
 * Lets Room store a list of sub-items in one text column as Gson JSON. A null list is stored as
 * null, and a null column reads back as null.
 */
package com.teldevo.web.app.carpettechnician.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldevo.web.app.carpettechnician.model.SubItemItem

/** Stores a factor item's sub-items as JSON in one column. */
class Converters {
    @TypeConverter
    fun fromSubItems(items: List<SubItemItem?>?): String? = items?.let { Gson().toJson(it) }

    @TypeConverter
    fun toSubItems(json: String?): List<SubItemItem?>? =
        json?.let { Gson().fromJson(it, object : TypeToken<List<SubItemItem?>>() {}.type) }
}
