/*
 * Combines an int type, a content string and a list of KnowledgeBean.DataBean.ListBean items in
 * one mutable bean.
 */
package com.yl.wisdom.bean;

import java.util.List;

public class ConsulteBean {

    private int type;
    private String content;
    /**
     * The list reuses the nested item type from KnowledgeBean, so a change to that class changes
     * what this bean holds.
     */
    private List<KnowledgeBean.DataBean.ListBean> knowledges;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<KnowledgeBean.DataBean.ListBean> getKnowledges() {
        return knowledges;
    }

    public void setKnowledges(List<KnowledgeBean.DataBean.ListBean> knowledges) {
        this.knowledges = knowledges;
    }
}
