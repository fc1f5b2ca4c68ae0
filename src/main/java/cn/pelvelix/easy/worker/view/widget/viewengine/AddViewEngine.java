/*
 * Parses a JSON description of a dynamic item into a tree of EngineViewBean nodes. getViewFromData
 * reads the layout string, a bracketed id list such as a<b,c<d>>, and builds the tree. It then
 * merges per-id component JSON into matching nodes and attaches trigger JSON from the action
 * object to nodes with matching ids at any depth. The result list is static and shared by every
 * method; getSingleton replaces it with a new empty list on each call, so a caller fetches the
 * singleton before each parse or the roots of successive parses pile up.
 */
package cn.pelvelix.easy.worker.view.widget.viewengine;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态条目数据解析
 */
public class AddViewEngine {
    /**
     * Double-checked locking; volatile makes the finished instance visible to threads that skip
     * the lock.
     */
    private volatile static AddViewEngine instance;
    /**
     * Roots of the current parse; getViewFromData returns this same list object, so a later
     * getSingleton call swaps the field but leaves a list returned earlier intact.
     */
    private static List<EngineViewBean> layotListData;

    public static AddViewEngine getSingleton() {
        if (instance == null) {
            synchronized (AddViewEngine.class) {
                if (instance == null) {
                    instance = new AddViewEngine();
                }
            }
        }
        // Runs on every call, not only on creation, which clears the results before the next
        // parse.
        layotListData = new ArrayList<>();
        return instance;
    }

    /**
     * 通过Engine数据初始化
     */
    public List<EngineViewBean> getViewFromData(String tag) {
        // The steps depend on their order: layout creates the nodes, components fill their fields,
        // and actions set triggers, and the later two only reach nodes the layout step created. A
        // JSONException stops the remaining steps, but the partly filled list is still returned.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(tag);
            JSONObject componentJSON = jsonObject.optJSONObject("component");
            String layout = null;
            if (jsonObject.has("layout")) {
                layout = jsonObject.optString("layout");
                // A null parent makes each top-level piece a root in layotListData.
                parseLayoutData(layout, null);
            }
            if (layotListData != null && !layotListData.isEmpty() && componentJSON != null) {
                // 组装解析数据
                parseComponentData(componentJSON, layotListData);
            }
            JSONObject actionJSON = jsonObject.optJSONObject("action");
            // Each action key is searched for in every root; the trigger JSON is parsed again for
            // each node visited.
            if (actionJSON != null && actionJSON.names() != null && actionJSON.names().length() > 0) {
                for (int i = 0; i < actionJSON.names().length(); i++) {
                    for (int j = 0; j < layotListData.size(); j++) {
                        dealDataWithTrigger(actionJSON.names().getString(i),actionJSON.optString(actionJSON.names().getString(i)), layotListData.get(j));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return layotListData;
    }

    /**
     * Attaches the trigger to a node whose id equals id. Once a node matches, its children are not
     * searched, so the same id deeper below gets nothing. Empty json or id does nothing.
     */
    private void dealDataWithTrigger(String id,String json, EngineViewBean dataBean) {
        EngineTriggerBean trigger = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            trigger = gson.fromJson(json, EngineTriggerBean.class);
        }
        if (trigger != null && !TextUtils.isEmpty(id) && dataBean != null) {
            if (TextUtils.equals(id, dataBean.getId())) {
                dataBean.setTrigger(trigger);
            } else {
                if (dataBean.getChildView() != null && dataBean.getChildView().size() > 0) {
                    for (EngineViewBean viewBean : dataBean.getChildView()) {
                        dealDataWithTrigger(id,json, viewBean);
                    }
                }
            }
        }
    }

    /**
     * 组装解析的数据
     */
    private void parseComponentData(JSONObject componentJSON, List<EngineViewBean> viewBeans) {
        // Walks the tree depth-first and merges a node when the component JSON has a key equal to
        // its id; children are still visited after their parent is merged.
        if (componentJSON != null) {
            for (int i = 0; i < viewBeans.size(); i++) {
                final EngineViewBean viewBean = viewBeans.get(i);
                if (componentJSON.has(viewBean.getId())) {
                    addComponentData(componentJSON.optString(viewBean.getId()), viewBeans.get(i));
                }
                if (viewBean.getChildView() != null && !viewBean.getChildView().isEmpty()) {
                    parseComponentData(componentJSON, viewBeans.get(i).getChildView());
                }
            }
        }
    }

    /**
     * Child views and trigger are left alone, but all twelve fields below, id included, are
     * overwritten from the freshly parsed object whether or not the JSON named them.
     */
    private void addComponentData(String data, EngineViewBean bean) {
        if (bean != null && data != null) {
            Gson gson = new Gson();
            EngineViewBean tempBean = gson.fromJson(data, EngineViewBean.class);
            bean.setAlignContent(tempBean.getAlignContent());
            bean.setIcon(tempBean.getIcon());
            bean.setIconPosition(tempBean.getIconPosition());
            bean.setLabel(tempBean.getLabel());
            bean.setId(tempBean.getId());
            bean.setJustifyContent(tempBean.getJustifyContent());
            bean.setStyle(tempBean.getStyle());
            bean.setType(tempBean.getType());
            bean.setTypeTag(tempBean.getTypeTag());
            bean.setUrl(tempBean.getUrl());
            bean.setInfoId(tempBean.getInfoId());
            bean.setValue(tempBean.getValue());
        }
    }

    /**
     * Splits the layout at commas outside brackets and passes each piece to getAllStaticfyStr,
     * with tagCount as bracket depth. For "a<b,c>,d" the '>' at index 5 closes depth to zero and
     * emits "a<b,c>". The comma at index 6 is skipped. At the last index, 7, the rest, "d", is
     * emitted.
     */
    private void parseLayoutData(String layoutData, EngineViewBean viewBean) {
        String[] strs = new String[layoutData.length()];
        for (int i = 0; i < layoutData.length(); i++) {
            strs[i] = layoutData.substring(i, i + 1);
        }
        int offset = 0;
        int tagCount = 0;
        for (int i = 0; i < strs.length; i++) {
            if (strs[i].equals("<")) {
                tagCount++;
            } else if (strs[i].equals(">")) {
                tagCount--;
                if (tagCount == 0) {
                    //取出第一组数据 递归处理
                    String subString = layoutData.substring(offset, i + 1);
                    getAllStaticfyStr(subString, viewBean);
                    if (i + 1 < strs.length) {
                        //截取剩余的字符串，跳过分隔符
                        offset = i + 2;
                        // Skips the character after '>' as the separator; if a comma there were
                        // not skipped, the comma branch would call substring with offset already
                        // past i.
                        i += 1;
                    }
                }
            } else {
                if (tagCount == 0 && strs[i].equals(",")) {
                    String subString = layoutData.substring(offset, i);
                    getAllStaticfyStr(subString, viewBean);
                    offset = i + 1;
                } else {
                    // The last plain character flushes the remaining text, since no trailing comma
                    // will.
                    if (i == strs.length - 1 && offset <= i) {
                        String subString = layoutData.substring(offset, i + 1);
                        offset = i;
                        getAllStaticfyStr(subString, viewBean);
                    }
                }
            }
        }
    }


    /**
     * A piece with two or more '<' is nested: the text before the first '<' becomes a node, which
     * is a root when engineViewBean is null and a child of it otherwise. The text between the
     * first '<' and the last '>' is recursed into under that node. Other pieces go to addListData.
     * For "a<b<c>>", root a is made and "b<c>" recurses into addListData, giving child b of a,
     * with "c" passed to b's setChildView.
     */
    private void getAllStaticfyStr(String subString, EngineViewBean engineViewBean) {
        if (subString != null && !subString.isEmpty()) {
            if (checkAddData(subString, "<")) {
                String parent = subString.substring(0, subString.indexOf("<"));
                String childAll = subString.substring(subString.indexOf("<") + 1, subString.lastIndexOf(">"));
                boolean isRoot = engineViewBean == null;
                EngineViewBean parentView = null;
                EngineViewBean childView = null;
                if (isRoot) {
                    parentView = new EngineViewBean();
                    parentView.setId(parent);
                    layotListData.add(parentView);
                } else {
                    childView = new EngineViewBean();
                    childView.setId(parent);
                    engineViewBean.addChildView(childView);
                }

                if (childAll.contains(",")) {
                    // The split honours nesting, so a piece like "b<c,d>" inside stays whole.
                    String[] childStr = splitTopLevel(childAll);
                    for (int i = 0; i < childStr.length; i++) {
                        if (isRoot) {
                            getAllStaticfyStr(childStr[i], parentView);
                        } else {
                            getAllStaticfyStr(childStr[i], childView);
                        }
                    }
                } else {
                    if (isRoot) {
                        getAllStaticfyStr(childAll, parentView);
                    } else {
                        //取出第一组数据 递归处理
                        getAllStaticfyStr(childAll, childView);
                    }
                }

            } else {
                addListData(engineViewBean, subString);
            }
        }
    }

    /**
     * Splits str at commas that are outside any angle brackets.
     */
    private String[] splitTopLevel(String str) {
        // For "b,c<d,e>,f" this yields "b", "c<d,e>" and "f"; a trailing comma adds an empty last
        // piece, which getAllStaticfyStr ignores.
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '<') {
                depth++;
            } else if (c == '>') {
                depth--;
            } else if (c == ',' && depth == 0) {
                parts.add(str.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(str.substring(start));
        return parts.toArray(new String[0]);
    }

    /**
     * 组装 list 数据
     */
    private void addListData(EngineViewBean engineViewBean, String str) {
        // Handles a piece with at most one bracket pair. At the root a new node is always appended
        // first; under a parent, a node is created only for a bracketed piece, and a plain name
        // goes to the parent's setChildView. Inside brackets, '*' takes precedence over ',' as
        // separator, so "a<b*c>" at root gives node a with setChildView called for "b" and then
        // "c".
        boolean isRoot = engineViewBean == null;
        EngineViewBean tempBean = null;
        EngineViewBean tempBean2 = null;

        if (str != null && !str.isEmpty()) {
            if (isRoot) {
                tempBean = new EngineViewBean();
                layotListData.add(tempBean);
            }
            if (str.contains("<") && str.contains(">")) {
                String parentStr = str.substring(0, str.indexOf("<"));
                if (isRoot) {
                    tempBean.setId(parentStr);
                } else {
                    tempBean2 = new EngineViewBean();
                    tempBean2.setId(parentStr);
                    engineViewBean.addChildView(tempBean2);
                }
                // Ends at the first '>', which with a single bracket pair is the whole inner text.
                String childStr = str.substring(str.indexOf("<") + 1, str.indexOf(">"));


                if (str.contains("*")) {
                    String[] childArray = childStr.split("\\*");
                    if (childArray != null && childArray.length > 0) {
                        for (int j = 0; j < childArray.length; j++) {
                            if (isRoot) {
                                tempBean.setChildView(childArray[j]);
                            } else {
                                if (tempBean2 != null) {
                                    tempBean2.setChildView(childArray[j]);
                                }
                            }
                        }
                    }
                } else if (str.contains(",")) {
                    String[] childArray = childStr.split(",");
                    if (childArray != null && childArray.length > 0) {
                        for (int j = 0; j < childArray.length; j++) {
                            if (isRoot) {
                                tempBean.setChildView(childArray[j]);
                            } else {
                                if (tempBean2 != null) {
                                    tempBean2.setChildView(childArray[j]);
                                }
                            }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(childStr)) {
                        if (isRoot) {
                            tempBean.setChildView(childStr);
                        } else {
                            if (tempBean2 != null) {
                                tempBean2.setChildView(childStr);
                            }
                        }

                    }
                }
            } else {
                if (isRoot) {
                    tempBean.setId(str);
                } else {
                    engineViewBean.setChildView(str);
                }
            }
        }
    }

    /**
     * 判断str是否需要拆分（findStr 出现多于一次）
     */
    private boolean checkAddData(String str, String findStr) {
        // Counts occurrences of findStr, resuming just past each match, and returns true only for
        // two or more: "a<b>" gives false and "a<b<c>>" gives true.
        int position = 0;
        int count = 0;
        int endIndex = 0;
        while (true) {
            int index = str.indexOf(findStr, position);
            if (index == -1) {
                return count > 1;
            }
            position = index + findStr.length();
            if (str.substring(endIndex, position).contains(findStr)) {
                endIndex = position;
            }
            count++;
        }
    }

}
