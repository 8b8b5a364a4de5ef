package com.fenrofen.device.nvr

/** A disk slot of an NVR as the disk picker lists it. */
class NvrDisk(val diskName: String, var selected: Boolean)
