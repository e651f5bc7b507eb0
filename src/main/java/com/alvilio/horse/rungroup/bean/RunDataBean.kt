/*
 * Stores one recorded map point both as a Room row in runDataTable and as a Gson object keyed
 * runData. LatLngConverter turns the LatLng into a storable column.
 */
package com.alvilio.horse.rungroup.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.room.LatLngConverter
import com.amap.api.maps.model.LatLng
import com.google.gson.annotations.SerializedName

@Entity(tableName = "runDataTable")
@TypeConverters(LatLngConverter::class)
data class RunDataBean(
    @ColumnInfo(name = "latLng")
    @SerializedName("runData")
    val latLng: LatLng,
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    val id: Int = 0
)
