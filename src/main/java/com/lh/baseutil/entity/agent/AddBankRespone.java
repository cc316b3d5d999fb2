package com.lh.baseutil.entity.agent;

public class AddBankRespone {
}
