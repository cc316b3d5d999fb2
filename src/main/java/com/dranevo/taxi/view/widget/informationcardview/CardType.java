package com.dranevo.taxi.view.widget.informationcardview;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 证件类型
 */
@IntDef({CardType.IDCARDNO_FRONT, CardType.IDCARDNO_BACK, CardType.DRIVING_LICENCE, CardType.CAR_LICENCE, CardType.DRIVER_CARD_FOR_INTERNET, CardType.TRANSPORT_CARD,CardType.EPIDEMIC_PERSON,CardType.EPIDEMIC_CAR,CardType.HEALTH_CODE,CardType.TRIP_CODE,
        CardType.NUCLEIC_ACID_PROOF,CardType.TEMPERATURE
})
@Retention(RetentionPolicy.SOURCE)
public @interface CardType {
    /**
     * 身份证头像面
     */
    int IDCARDNO_FRONT = 0;

    /**
     * 身份证国徽面
     */
    int IDCARDNO_BACK = 1;

    /**
     * 驾驶证
     */
    int DRIVING_LICENCE = 2;

    /**
     * 行驶证
     */
    int CAR_LICENCE = 3;

    /**
     * 网约车驾驶员证\网络预约出租汽车运输证
     */
    int DRIVER_CARD_FOR_INTERNET = 4;

    /**
     * 道路运输从业资格证
     */
    int TRANSPORT_CARD = 5;

    /**
     * 个人防疫
     */
    int EPIDEMIC_PERSON = 6;

    /**
     * 车辆消毒
     */
    int EPIDEMIC_CAR = 7;

    /**
     * 健康码
     */
    int HEALTH_CODE = 8;
    /**
     * 行程码
     */
    int TRIP_CODE = 9;
    /**
     * 核酸检测证明
     */
    int NUCLEIC_ACID_PROOF = 10;

    /**
     * 体温统计
     */
    int TEMPERATURE = 11;

}
