/*
 * Option lists for a company form: types, top-level professions with children, second-level
 * entries and personnel scales, each starting empty.
 */
package cn.pelvelix.easy.mine.net.bean

class CompanyConfigBean {
    /**
     * 公司类型
     */
      var companyTypeList = arrayListOf<String>()
    /**
     * 一级行业
     */
     var professionList = arrayListOf<Profession>()
    /**
     * 二级行业
     */
     var professionList2 = arrayListOf<String>()
    /**
     * 人员规模
     */
     var personnelScaleList = arrayListOf<String>()
}
