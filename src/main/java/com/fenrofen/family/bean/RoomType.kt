package com.fenrofen.family.bean

/** A preset room on the add-room screen: its name, icon and whether it is picked. */
class RoomType(var name: String, var icon: Int, var check: Boolean)
