// Stand-in for the data-binding mapper that the data-binding compiler writes for BaseRecyclerViewAdapterHelper
// (androidx.databinding is not served by the registry): it maps no layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
