/*
 * Carries the task home screen data for the client on top of the shared result base: a list of
 * focus pictures and a list of task types, each stored and returned by reference through plain
 * accessors.
 */
package com.belretra.base.vo.client.task;

import com.belretra.base.vo.client.base.CBaseResult;
import com.belretra.base.vo.client.recommend.CFocusPictureVO;

import java.util.List;

/**
 * 用户任务系统首页
 */
public class CTaskIndexResult extends CBaseResult {


    private static final long serialVersionUID = -8762704260876381505L;

    private List<CFocusPictureVO>  focusPictureList;            // 焦点图列表
    private List<CTaskTypeVO>      taskTypeList;                // 任务类型列表


    /**
     * Null until setFocusPictureList runs.
     */
    public List<CFocusPictureVO> getFocusPictureList() {
        return focusPictureList;
    }

    public void setFocusPictureList(List<CFocusPictureVO> focusPictureList) {
        this.focusPictureList = focusPictureList;
    }

    public List<CTaskTypeVO> getTaskTypeList() {
        return taskTypeList;
    }

    public void setTaskTypeList(List<CTaskTypeVO> taskTypeList) {
        this.taskTypeList = taskTypeList;
    }
}
