/*
 * Request parameters for claiming or cancelling a task's reward, built on the shared client
 * parameter base: four reward amounts, the task ID and the content flag. Every field is a
 * primitive int, so an unset field reads as 0, and for content that is the cancel value.
 */
package com.belretra.base.vo.client.userinfo;

import com.belretra.base.vo.client.base.CBaseParam;

/**
 * 任务完成领取奖励参数实体
 */
public class CRewordParam extends CBaseParam {

    private static final long serialVersionUID = -9013247438861652356L;

    private int               score;          // 积分
    private int               chengzhang;     // 成长值
    private int               kubi;           // 酷币
    private int               rmb;            // 人民币
    /**
     * The underscore carries into the accessors getTask_id and setTask_id, so bean-style mapping
     * sees the property as task_id.
     */
    private int               task_id;        // 任务ID
    private int               content;        // 1:完成领取  0:取消领取
    
    public int getScore() {
        return score;
    }
    public void setScore(int score) {
        this.score = score;
    }
    public int getChengzhang() {
        return chengzhang;
    }
    public void setChengzhang(int chengzhang) {
        this.chengzhang = chengzhang;
    }
    public int getKubi() {
        return kubi;
    }
    public void setKubi(int kubi) {
        this.kubi = kubi;
    }
    public int getRmb() {
        return rmb;
    }
    public void setRmb(int rmb) {
        this.rmb = rmb;
    }
    public int getTask_id() {
        return task_id;
    }
    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }
    public int getContent() {
        return content;
    }
    public void setContent(int content) {
        this.content = content;
    }
    
}
