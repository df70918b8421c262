/*
 * Immutable value holder for one solution-learning list entry. All three fields are set once in
 * the constructor and only read back through getters.
 */
package com.solvaria.muzi.shuduxunlian.bean;

/**
 * 解题学习列表的一项：标题、说明文字和图标资源。
 */
public class SolutionLearningBean {

    private String title;
    private String content;
    private int imgRes;

    public SolutionLearningBean(String title, String content, int imgRes) {
        this.title = title;
        this.content = content;
        this.imgRes = imgRes;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getImgRes() {
        return imgRes;
    }
}
