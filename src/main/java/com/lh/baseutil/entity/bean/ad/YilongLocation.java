package com.lh.baseutil.entity.bean.ad;

public class YilongLocation {
}
