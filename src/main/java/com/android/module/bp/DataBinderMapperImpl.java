package com.android.module.bp;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    // Empty layout lookup: this module declares no binding layouts
    new SparseIntArray(0);
  }
}
