package com.lh.baseutil.entity.request.agent;

public class WalletAgent {
}
