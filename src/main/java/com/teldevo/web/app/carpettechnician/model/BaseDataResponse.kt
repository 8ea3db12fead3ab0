/*
 * Gson maps one JSON response onto seven lists: defects, colors, factor items, wash states,
 * regions, customer groups and branches. Each list defaults to null, so a key missing from the
 * JSON leaves that property null rather than empty, and callers must check each one.
 */
package com.teldevo.web.app.carpettechnician.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 */
data class BaseDataResponse(

	@field:SerializedName("defect")
	val defect: List<DefectItem>? = null,

	@field:SerializedName("color")
	val color: List<ColorItem>? = null,

	@field:SerializedName("factorItem")
	val factorItem: List<FactorItemResponse>? = null,

	@field:SerializedName("washState")
	val washState: List<WashStateItem>? = null,

	@field:SerializedName("regions")
	val regions: List<RegionModel>? = null,

	@field:SerializedName("customerGroup")
	val customerGroup: List<CustomerGroupModel>? = null,

	@field:SerializedName("branches")
	val branches: List<BranchModel>? = null
)
