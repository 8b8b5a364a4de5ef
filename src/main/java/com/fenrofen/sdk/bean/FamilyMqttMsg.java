/*
 * Extends MqttMsg with family fields and builds a list of checked MsgItem entries, either from the
 * paired id and name lists or from the single family id and name.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FamilyMqttMsg extends MqttMsg implements Serializable {

    private String familyId;
    private String familyName;
    private String familyMsgId;
    private List<String> familyMsgIdList = new ArrayList<>();
    private String userName;
    private List<String> homeNameList = new ArrayList<>();
    /**
     * Final, so it cannot be replaced, only filled by setItemList; getItemList returns this same
     * list.
     */
    private final List<MsgItem> itemList = new ArrayList<>();


    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyMsgId() {
        return familyMsgId;
    }

    public void setFamilyMsgId(String familyMsgId) {
        this.familyMsgId = familyMsgId;
    }

    public List<String> getFamilyMsgIdList() {
        return familyMsgIdList;
    }
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setFamilyMsgIdList(List<String> familyMsgIdList) {
        this.familyMsgIdList = familyMsgIdList;
    }

    public List<String> getHomeNameList() {
        return homeNameList;
    }

    public void setHomeNameList(List<String> homeNameList) {
        this.homeNameList = homeNameList;
    }

    public List<MsgItem> getItemList() {
        return itemList;
    }

    /**
     * When both lists are non-empty and of equal size, pairs familyMsgIdList[i] with
     * homeNameList[i]; for example, ids [a,b] and names [X,Y] give items (a,X) and (b,Y).
     * Otherwise, as with ids [a] and names [X,Y], it adds one item from familyMsgId and
     * familyName. Every item is checked. It appends without clearing, so a second call duplicates
     * entries. A null list set through a setter throws NullPointerException at size().
     */
    public void setItemList(){
        if(homeNameList.size()>0&&familyMsgIdList.size()>0&&homeNameList.size()==familyMsgIdList.size()){
            for(int i=0;i<homeNameList.size();i++){
                MsgItem item = new MsgItem();
                item.id = familyMsgIdList.get(i);
                item.name = homeNameList.get(i);
                item.isCheck = true;
                itemList.add(item);
            }
        }else {
            MsgItem item = new MsgItem();
            item.id = this.familyMsgId;
            item.name = this.familyName;
            item.isCheck = true;
            itemList.add(item);
        }
    }
}
