/*
 * Holds one device offered for binding; only selected can change after creation.
 */
package com.fenrofen.device.common.entity

data class DeviceToBind(
	val deviceId: String,
	val deviceIcon: String?,
	val location: String?,
	val name: String,
	var selected: Boolean
)
