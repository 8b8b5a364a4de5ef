package com.fenrofen.device.receptacle.event

/** The timer screen entered (true) or left (false) its edit mode. */
class EventEdit(val isEdit: Boolean)
