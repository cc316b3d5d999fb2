// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.SectionEntity):
// an item of BaseSectionQuickAdapter that is either a section header (isHeader, with its header
// text) or a plain row.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity implements Serializable {
    public boolean isHeader;
    public String header;

    public SectionEntity() {
    }

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
