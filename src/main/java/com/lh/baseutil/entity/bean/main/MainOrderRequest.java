/*
 * Query for the order list: business type, list type, paging by page and limit, a common line id,
 * a sort rule, and start and end locations, on top of BaseRequest. Every int except sort_by starts
 * at 0 with no explicit value, and both locations are null until set.
 */
package com.lh.baseutil.entity.bean.main;

import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.OrderLocation;

/**
 * 描述：订单列表请求
 */
public class MainOrderRequest extends BaseRequest {
    private int business_type;
    private int type;
    /**
     * Both page and limit start at 0; nothing here checks or adjusts them, so callers set the
     * values they need.
     */
    private int page;
    private int limit;
    private int common_line_id;
    private int sort_by = 0;//排序规则 0综合1抢单时间2距离近3预估价格高

    private OrderLocation end_location;
    private OrderLocation start_location;

    public int getBusiness_type() {
        return business_type;
    }

    public int getCommon_line_id() {
        return common_line_id;
    }

    public OrderLocation getEnd_location() {
        return end_location;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public int getSort_by() {
        return sort_by;
    }

    public OrderLocation getStart_location() {
        return start_location;
    }

    public int getType() {
        return type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public void setCommon_line_id(int common_line_id) {
        this.common_line_id = common_line_id;
    }

    public void setEnd_location(OrderLocation end_location) {
        this.end_location = end_location;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSort_by(int sort_by) {
        this.sort_by = sort_by;
    }

    public void setStart_location(OrderLocation start_location) {
        this.start_location = start_location;
    }

    public void setType(int type) {
        this.type = type;
    }
}
