package com.lh.baseutil.entity;

public class TabEntity {
}
