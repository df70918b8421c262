/*
 * LitePal model for one saved game. LitePalSupport maps each field to a table column and provides
 * the save() and query methods used on it.
 */
package com.solvaria.muzi.shuduxunlian.sudu;

import org.litepal.crud.LitePalSupport;

/**
 * 一局数独的记录，每个（难度，关卡）一条。
 * usedTime 为 chronometer.getBase() - SystemClock.elapsedRealtime()（毫秒，已用时间的相反数），
 * 读取时用 setBase(SystemClock.elapsedRealtime() + usedTime) 还原计时器。
 */
public class LastRecord extends LitePalSupport {

    private long id;
    private int mType;//难度 1-4
    private int jingdu;//关卡
    /**
     * Always zero or negative. For example, 90 seconds of play is stored as -90000.
     */
    private long usedTime;//已用时间
    private int sucess;//0 未完成，1 已完成
    /**
     * The game screen sets this only when it first creates the record.
     */
    private String createTime;//开始时间

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    public int getJingdu() {
        return jingdu;
    }

    public void setJingdu(int jingdu) {
        this.jingdu = jingdu;
    }

    public long getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(long usedTime) {
        this.usedTime = usedTime;
    }

    public int getSucess() {
        return sucess;
    }

    public void setSucess(int sucess) {
        this.sucess = sucess;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
