/*
 * Supplies the create-company screen with its data: fixed option lists for company type, industry
 * and staff size built locally, a city list parsed from bundled JSON, and a POST to
 * "company/addCompany" whose reply is routed to the view. Only the create request is asynchronous;
 * the other two methods call the view at once on the calling thread. The create request shows
 * loading first and leaves hiding it to onComplete.
 */
package cn.pelvelix.easy.mine.net.mvp.presenter;

import cn.pelvelix.comeasy.utils.UserInfoUtil;
import cn.pelvelix.easy.mine.net.bean.AddCompanyEntity;
import cn.pelvelix.easy.mine.net.bean.AreaDataJson;
import cn.pelvelix.easy.mine.net.bean.CityBean;
import cn.pelvelix.easy.mine.net.bean.CompanyConfigBean;
import cn.pelvelix.easy.mine.net.bean.CreateCompanyBean;
import cn.pelvelix.easy.mine.net.mvp.contract.CreateCompanyContract;
import cn.pelvelix.material.mvp.BasePresenterBrief;

import com.pelvelix.net.HttpManager;
import com.pelvelix.net.bean.BaseResultBean;
import com.pelvelix.net.callback.OnResultListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CreateCompanyPresenter extends BasePresenterBrief<CreateCompanyContract.View> implements CreateCompanyContract.Presenter {
    @Override
    public void getCompanyConfig() {
        // No server call is made: the configuration is built from comma-separated literals and
        // handed straight to the view. getView() is not null-checked, so this must run while a
        // view is attached.
        CompanyConfigBean bean = new CompanyConfigBean();
        String typeList = "国企,外企,合资,民营,上市公司,股份制企业,事业单位,有限责任公司（自然人投资或控股）,个体工商户,其他";
        String professionList = "互联网/IT/电子/通信,广告/传媒/文化/体育,金融,教育培训,制药/医疗,交通/物流/贸易/零售,专业服务,房地产/建筑,汽车,机械/制造,消费品,服务业,能源/化工/环保,政府/非盈利机构/其他";
        String personnelScaleList="0-20,20-99,100-499,500-9999,10000人以上";

        // split(",") gives one entry per item; the staff-size string, for example, yields five
        // entries, "0-20" through "10000人以上". addAll appends, so the lists hold only these items
        // because the bean is created fresh on each call.
        bean.getCompanyTypeList().addAll(Arrays.asList(typeList.split(",")));
        bean.getProfessionList2().addAll(Arrays.asList(professionList.split(",")));
        bean.getPersonnelScaleList().addAll(Arrays.asList(personnelScaleList.split(",")));
        getView().getCompanyConfigSuccess(bean);
    }

    @Override
    public void createCompany(AddCompanyEntity bean){
        if (getView() != null) {
            getView().showLoading();
        }
        // The token is read from the stored user info when the request is built, and each field of
        // the entity becomes a form parameter of the same meaning.
        new HttpManager.Builder()
                .url("company/addCompany")
                .param("token",UserInfoUtil.INSTANCE.getSPUserInfo().getToken())
                .param("companyName",bean.getAddCompanyPlatformName())
                .param("companyType",bean.getAddCompanyPlatformType())
                .param("profession",bean.getAddCompanyPlatformProfessio())
                .param("personnelScale",bean.getAddCompanyPlatformPersonnelScale())
                .param("area",bean.getAddCompanyPlatformAddress())
                .build()
                .post(new OnResultListener<BaseResultBean<CreateCompanyBean>>() {
                    @Override
                    public void onSuccess(BaseResultBean<CreateCompanyBean> result) {
                        super.onSuccess(result);
                        if (getView() == null||result==null) {
                            return;
                        }
                        // Besides success, only 40017 gets its own handler, alreadyExists(); every
                        // other code falls through to onConnectError with the server's message.
                        if (20000 == result.getCode()) {
                            getView().createSuccess(result.getData());
                        }else if (40017 ==result.getCode()){ //该企业信息已存在，请进行查询
                            getView().alreadyExists();
                        }else{
                            getView().onConnectError(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        if (getView() != null) {
                            getView().onConnectError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                });
    }
    @Override
    public void loadCityData() {

        // Gson parses the bundled area JSON into a List of CityBean; the anonymous TypeToken
        // subclass keeps the generic element type, which a plain List.class would lose.
        String json = AreaDataJson.Companion.getJson();
        Gson mGson=new Gson();
        Type listType = new TypeToken<List<CityBean>>(){}.getType();
        List<CityBean> sortItemList= mGson.fromJson(json,listType);
        // Swaps the first two entries before delivery, so the parsed list must hold at least two
        // elements, otherwise Collections.swap throws IndexOutOfBoundsException. As in
        // getCompanyConfig, the view is not null-checked.
        Collections.swap(sortItemList,1,0);
        getView().loadCityDataSuccess(sortItemList);
    }
}
