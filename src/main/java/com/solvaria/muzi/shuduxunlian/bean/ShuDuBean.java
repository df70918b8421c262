package com.solvaria.muzi.shuduxunlian.bean;

/**
 * All fields are private with no accessors, so nothing outside this class reads them.
 */
public class ShuDuBean {

    private int index;//第几关
    private int typeNd;//难度
    private String useTime;//消耗时间
    private String startTime;//开始时间
    private String endTime;//结束时间


}
