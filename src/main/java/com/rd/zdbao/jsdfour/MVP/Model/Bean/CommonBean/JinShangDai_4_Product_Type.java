/*
 * Describes one product category for a list: an id, an icon reference, a name and two description
 * lines. All five fields are public, so they can be set directly, through the five-argument
 * constructor or through the setters. toString returns Object's default text, the class name plus
 * a hash code, not the field values.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金商贷 4.0 产品列表类型-实体类
 */
public class JinShangDai_4_Product_Type {
    
	public int type_id;//产品类型ID[0-消费贷,1-生意贷,2-购车贷,3-房屋抵押]
	public int type_img;//产品类型图标ID
	public String type_name;//产品类型名称 [0,消费贷 1-生意贷 2-购车贷 3-房屋抵押]
	public String type_desc1;
	public String type_desc2;
	public JinShangDai_4_Product_Type(){
		
	}
	
	/**
	 * Assigns arguments in parameter order, so swapping type_desc1 and type_desc2 at a call site
	 * swaps the two lines without any error.
	 */
	public JinShangDai_4_Product_Type(int type_id, int type_img, String type_name, String type_desc1, String type_desc2) {
		super();
		this.type_id = type_id;
		this.type_img = type_img;
		this.type_name = type_name;
		this.type_desc1 = type_desc1;
		this.type_desc2 = type_desc2;
	}


	public int getType_id() {
		return type_id;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public int getType_img() {
		return type_img;
	}

	public void setType_img(int type_img) {
		this.type_img = type_img;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public String getType_desc1() {
		return type_desc1;
	}

	public void setType_desc1(String type_desc1) {
		this.type_desc1 = type_desc1;
	}

	public String getType_desc2() {
		return type_desc2;
	}

	public void setType_desc2(String type_desc2) {
		this.type_desc2 = type_desc2;
	}

	@Override
	public String toString() {
		return super.toString();
	}
	
	
	
}
