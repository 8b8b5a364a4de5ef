// Stand-in for the data-binding mapper that the data-binding compiler writes for GroupedRecyclerViewAdapter
// (androidx.databinding is not served by the registry): it maps no layouts.
package com.donkingliang.groupedadapter;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
