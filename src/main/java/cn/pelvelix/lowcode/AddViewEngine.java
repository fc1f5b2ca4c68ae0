/*
 * Turns a JSON page description into a tree of EngineViewBean nodes. getViewFromData splits the
 * "layout" string with a hand-written bracket grammar (label<child,child>, nested to any depth,
 * commas at top level) into root beans stored in a shared static list, then copies fields from the
 * "component" object into beans whose id matches a key, and finally attaches each "action" entry
 * as a Gson-parsed trigger to the bean with that id anywhere in the tree. getSingleton replaces
 * the static list, so it must be called before each parse or roots from earlier parses remain.
 */
package cn.pelvelix.lowcode;

import android.text.TextUtils;

import cn.pelvelix.lowcode.bean.EngineTriggerBean;
import cn.pelvelix.lowcode.bean.EngineViewBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类以弃用
 */
@Deprecated
public class AddViewEngine {

    /**
     * Static, so every caller shares it; getViewFromData fills it and returns this same list
     * object.
     */
    private static List<EngineViewBean> layotListData;

    private static volatile AddViewEngine instance;

    /**
     * Double-checked locking creates the instance once, but the root list is replaced on every
     * call, even when the instance already exists.
     */
    public static AddViewEngine getSingleton() {
        if (instance == null) {
            synchronized (AddViewEngine.class) {
                if (instance == null) {
                    instance = new AddViewEngine();
                }
            }
        }
        layotListData = new ArrayList<>();
        return instance;
    }

    public List<EngineViewBean> getViewFromData(String json) {
        try {
            // On malformed JSON the exception is caught and whatever roots were built before the
            // failure are returned, an empty list if parsing failed at once.
            JSONObject jsonObject = new JSONObject(json);

            JSONObject componentData = jsonObject.optJSONObject("component");

            if (jsonObject.has("layout")) {
                String layout = jsonObject.optString("layout");
                parseLayoutData(layout, null);
            }
            // Components are applied only after the layout tree exists, because they are matched
            // to beans by id.
            if (layotListData != null && !layotListData.isEmpty() && componentData != null) {
                parseComponentData(componentData, layotListData);
            }
            JSONObject actionData = jsonObject.optJSONObject("action");

            // Each action key is searched for in every root's subtree.
            if (actionData != null && actionData.names() != null && actionData.names().length() > 0) {
                for (int i = 0; i < actionData.names().length(); i++) {
                    for (int j = 0; j < layotListData.size(); j++) {
                        dealDataWithTrigger(actionData.names().getString(i), actionData.optString(actionData.names().getString(i)), layotListData.get(j));
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return layotListData;
    }

    /**
     * 处理trigger
     *
     * @param id
     * @param triggers
     * @param engineChildViewBean
     */
    private void dealDataWithTrigger(String id, String triggers, EngineViewBean engineChildViewBean) {
        // The raw trigger string travels down the recursion, so it is re-parsed at each node
        // visited.
        EngineTriggerBean engineTriggerBean = null;
        if (!TextUtils.isEmpty(triggers)) {
            engineTriggerBean = new Gson().fromJson(triggers, EngineTriggerBean.class);
        }
        if (TextUtils.isEmpty(id) || engineChildViewBean == null || engineTriggerBean == null) {
            return;
        }

        // A matching node takes the trigger and its own children are not searched; siblings are
        // still visited by the caller's loop.
        if (TextUtils.equals(id, engineChildViewBean.getId())) {
            engineChildViewBean.setTrigger(engineTriggerBean);
        } else if (engineChildViewBean.getChildView() != null && engineChildViewBean.getChildView().size() > 0) {
            for (EngineViewBean childViewBean : engineChildViewBean.getChildView()) {
                dealDataWithTrigger(id, triggers, childViewBean);
            }
        }
    }


    /**
     * Depth-first: a bean is filled from its own key before its children are visited, so nested
     * ids are reached too.
     */
    private void parseComponentData(JSONObject jsonComponent, List<EngineViewBean> listData) {
        if (jsonComponent == null) {
            return;
        }
        for (int i = 0; i < listData.size(); i++) {
            if (jsonComponent.has(listData.get(i).getId())) {
                addComponentData(jsonComponent.optString(listData.get(i).getId()), listData.get(i));
            }
            if (listData.get(i).getChildView() != null && !listData.get(i).getChildView().isEmpty()) {
                parseComponentData(jsonComponent, listData.get(i).getChildView());
            }
        }
    }

    /**
     * 添加样式数据
     *
     * @param dataStr
     * @param engineChildViewBean
     */
    private void addComponentData(String dataStr, EngineViewBean engineChildViewBean) {
        if (engineChildViewBean != null && dataStr != null) {
            Gson gson = new Gson();
            EngineViewBean data = gson.fromJson(dataStr, EngineViewBean.class);
            engineChildViewBean.setAlignContent(data.getAlignContent());
            engineChildViewBean.setIcon(data.getIcon());
            engineChildViewBean.setIconPosition(data.getIconPosition());
            engineChildViewBean.setLabel(data.getLabel());
            // The bean's id is overwritten with the component's id value, and later trigger
            // matching uses the new id.
            engineChildViewBean.setId(data.getId());
            engineChildViewBean.setJustifyContent(data.getJustifyContent());
            engineChildViewBean.setStyle(data.getStyle());
            engineChildViewBean.setType(data.getType());
            engineChildViewBean.setTypeTag(data.getTypeTag());
            engineChildViewBean.setUrl(data.getUrl());
            engineChildViewBean.setInfoId(data.getInfoId());
            engineChildViewBean.setValue(data.getValue());
        }
    }


    /**
     * 解析排版数据
     *
     * @param Str
     */
    private void parseLayoutData(String Str, EngineViewBean parentBean) {
        // Splits at top-level commas and at closing brackets that bring the depth back to zero.
        // Example "a<b,c>,d": the comma inside the brackets is skipped at depth 1, the '>' at
        // index 5 emits "a<b,c>" and jumps past the comma after it, and the last character emits
        // "d".
        int numAllLeft = 0;
        int startIndex = 0;
        // One single-character string per character, compared by equals below.
        String[] strings = new String[Str.length()];
        for (int i = 0; i < Str.length(); i++) {
            strings[i] = Str.substring(i, i + 1);
        }
        for (int i = 0; i < strings.length; i++) {
            if (strings[i].equals("<")) {
                numAllLeft++;
                continue;
            }
            if (strings[i].equals(">")) {
                numAllLeft--;
                if (numAllLeft == 0) {
                    String value = Str.substring(startIndex, i + 1);
                    getAllStaticfyStr(value, parentBean);
                    if (i + 1 < strings.length) {
                        // Assumes the character after a closing group is a separator and skips
                        // over it.
                        startIndex = i + 2;
                        i += 1;
                    }
                }
                continue;
            }
            if (numAllLeft == 0 && strings[i].equals(",")) {
                String value = Str.substring(startIndex, i);
                getAllStaticfyStr(value, parentBean);
                startIndex = i + 1;
                continue;
            }
            // Emits the trailing segment when the string ends without a bracket or comma to close
            // it.
            if (i == strings.length - 1 && startIndex <= i) {
                String value = Str.substring(startIndex, i + 1);
                getAllStaticfyStr(value, parentBean);
                startIndex = i;
            }
        }
    }

    /**
     * @param dataStr    布局数据
     * @param parentBean 父节点，为空时是最外层
     */
    private void getAllStaticfyStr(String dataStr, EngineViewBean parentBean) {
        // Receives one element of the layout grammar, with parentBean null for the top level.
        if (dataStr == null || dataStr.isEmpty()) {
            return;
        } else {
            // Only elements with more than one '<' are handled here; single-level groups such as
            // "a<b,c>" and bare labels go to addListData.
            if (checkAddData(dataStr, "<")) {

                int vFirst = dataStr.indexOf("<");
                String label = dataStr.substring(0, vFirst);
                // Takes everything between the first '<' and the last '>'. Example "a<b<c,d>,e>":
                // label "a" and inner "b<c,d>,e", which contains a comma and is split again with
                // the new "a" bean as parent.
                String substring = dataStr.substring(dataStr.indexOf("<") + 1, dataStr.lastIndexOf(">"));

                boolean isRoot = false;
                EngineViewBean data = null;
                EngineViewBean child = null;
                if (parentBean == null) {
                    isRoot = true;
                }
                if (isRoot) {
                    data = new EngineViewBean();
                    data.setId(label);
                    child = data;
                    layotListData.add(data);
                } else {
                    child = new EngineViewBean();
                    child.setId(label);
                    parentBean.addChildView(child);
                }

                if (substring.contains(",")) {
                    // Split at top-level commas only, so a nested group containing commas stays whole.
                    parseLayoutData(substring, isRoot ? data : child);
                } else {
                    // A single nested element with no comma is handled by recursing on it
                    // directly.
                    getAllStaticfyStr(substring, isRoot ? data : child);
                }
            } else {
                addListData(parentBean, dataStr);
            }
        }
    }


    /**
     * Handles an element with at most one bracket pair: the label before '<' becomes a new node,
     * and the text between '<' and the first '>' is passed piece by piece to that node's
     * setChildView.
     */
    private void addListData(EngineViewBean downParentBean, String dataStr) {
        boolean isRoot = false;
        EngineViewBean data = null;
        EngineViewBean downChildBean = null;
        if (downParentBean == null) {
            isRoot = true;
        }

        // Returns before a root bean is created, so an empty element adds no blank root.
        if (dataStr == null || dataStr.isEmpty()) {
            return;
        }

        if (isRoot) {
            data = new EngineViewBean();
            // The root is added to the list before its id is set below.
            layotListData.add(data);
        }

        if (dataStr.contains("<") && dataStr.contains(">")) {
            String label = dataStr.substring(0, dataStr.indexOf("<"));
            if (isRoot) {
                data.setId(label);
            } else {
                downChildBean = new EngineViewBean();
                downChildBean.setId(label);
                downParentBean.addChildView(downChildBean);
            }
            String substring = dataStr.substring(dataStr.indexOf("<") + 1, dataStr.indexOf(">"));
            // A '*' anywhere in the element takes precedence over ',' as the separator.
            if (dataStr.contains("*")) {
                String[] split = substring.split("\\*");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        if (isRoot) {
                            data.setChildView(split[i]);
                        } else {
                            if (downChildBean != null) {
                                downChildBean.setChildView(split[i]);
                            }
                        }
                    }
                }
            } else if (dataStr.contains(",")) {
                String[] split = substring.split(",");
                if (split != null && split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        if (isRoot) {
                            data.setChildView(split[i]);
                        } else {
                            if (downChildBean != null) {
                                downChildBean.setChildView(split[i]);
                            }
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(substring)) {
                    if (isRoot) {
                        data.setChildView(substring);
                    } else {
                        if (downChildBean != null) {
                            downChildBean.setChildView(substring);
                        }
                    }
                }
            }
        } else {
            // A bare label becomes a new root at top level, or is passed to the parent's
            // setChildView otherwise.
            if (isRoot) {
                data.setId(dataStr);
            } else {
                downParentBean.setChildView(dataStr);
            }
        }

    }


    /**
     * 校验是否是在子元素中多次出现
     */
    private boolean checkAddData(String source, String mark) {
        // Only the count of occurrences of mark decides the result: true when it appears more than
        // once. Example: "a<b<c>>" gives 2 and true; "a<b,c>" gives 1 and false.
        boolean booleanScan = false;

        int numAllLeft = 0;
        int startIndex = 0;
        int now = 0;
        while (true) {
            int i = source.indexOf(mark, now);
            if (i == -1) {
                break;
            } else {
                now = i + mark.length();
                String value = source.substring(startIndex, now);
                if (value.contains(mark)) {
                    startIndex = now;
                }
                numAllLeft++;
            }
        }
        if (numAllLeft > 1) {
            booleanScan = true;
        }
        return booleanScan;
    }

}
