// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.struct.BNRoadCondition (SDK not served):
// a guidance detail the code's listener receives; the stand-in navigator never produces one.
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
