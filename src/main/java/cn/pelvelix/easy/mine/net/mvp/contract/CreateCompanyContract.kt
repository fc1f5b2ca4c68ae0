/*
 * Declares company creation: the presenter creates a company from an AddCompanyEntity, fetches
 * company configuration and loads the city list, and the view has a callback for each result plus
 * alreadyExists for a company already on record.
 */
package cn.pelvelix.easy.mine.net.mvp.contract

import cn.pelvelix.easy.mine.net.bean.AddCompanyEntity
import cn.pelvelix.easy.mine.net.bean.CityBean
import cn.pelvelix.easy.mine.net.bean.CompanyConfigBean
import cn.pelvelix.easy.mine.net.bean.CreateCompanyBean
import cn.pelvelix.material.interfaces.IView

/**
 *   describe  ：接口定义
 */
interface CreateCompanyContract {
  interface View : IView {
    fun createSuccess(createCompanyBean: CreateCompanyBean)//创建成功
    fun alreadyExists()//数据库已经存在当前公司 非法操作
    fun getCompanyConfigSuccess(companyConfigBean: CompanyConfigBean)//接口获取到公司配置信息后处理
    fun loadCityDataSuccess(entities: List<CityBean>)//获取城市列表数据
  }

  interface Presenter {
    fun createCompany(addCompanyEntity: AddCompanyEntity)//创建公司
    fun getCompanyConfig()//获取公司配置信息
    fun loadCityData()//获取城市列表数据

  }
}
