/*
 * Event payload that names the kind of bank-card edit (editType) and a resource activity name. The
 * constructor sets both values, the accessors can change them later, and neither value is checked.
 */
package com.rd.zdbao.child.MVP.Model.Bean.EventBus;

public class AddEditBankCardSuccessBean {
    private String editType;
    private String resourceActivityName;

    public AddEditBankCardSuccessBean(String editType,String resourceActivityName){
        this.editType = editType;
        this.resourceActivityName = resourceActivityName;
    }

    public String getEditType() {
        return editType;
    }

    public void setEditType(String editType) {
        this.editType = editType;
    }

    public String getResourceActivityName() {
        return resourceActivityName;
    }

    public void setResourceActivityName(String resourceActivityName) {
        this.resourceActivityName = resourceActivityName;
    }
}
