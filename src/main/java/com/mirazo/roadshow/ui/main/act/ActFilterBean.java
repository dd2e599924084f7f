/*
 * Holds the filter data for the activity screen, with one flat checked flag on each option. Date
 * and industry options get checked or cleared, then get read back as the query values that list
 * pages send. Type options carry no filter state and only feed the page tabs.
 */
package com.mirazo.roadshow.ui.main.act;

import java.io.Serializable;
import java.util.List;

public class ActFilterBean implements Serializable {
    private List<TypeBean> date;
    private List<String> hangye;
    private List<TypeBean> type;
    private List<TypeBean> industry;

    /**
     * Starts at -1 and is only set and read through its accessors here.
     */
    private int lastCheckedTimeP = -1;

    /**
     * Clears only the date and industry checks; the type list, which backs the tabs, is left as it
     * is.
     */
    public void reset() {

        for (TypeBean type : date) {
            type.setChecked(false);
        }

        for (TypeBean type : industry) {
            type.setChecked(false);
        }
    }

    /**
     * Only one date applies: the first checked entry's time wins, and "" means no date filter.
     */
    public String getFilterTime() {
        for (TypeBean type : date) {
            if (type.isChecked()) {
                return type.getTime();
            }
        }
        return "";
    }

    public String getFilterHy() {
        String hy = "";
        for (TypeBean type : industry) {
            if (type.isChecked()) {
                // Each checked name gets a leading bar, so checking "A" and "C" builds "|A|C".
                hy += "|" + type.getName();
            }
        }

        // Drops the first bar, which gives "A|C" for that example; with nothing checked the result
        // stays "".
        return hy.length() > 0 ? hy.substring(1) : hy;
    }

    public List<TypeBean> getDate() {
        return date;
    }

    public void setDate(List<TypeBean> date) {
        this.date = date;
    }

    public List<String> getHangye() {
        return hangye;
    }

    public void setHangye(List<String> hangye) {
        this.hangye = hangye;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public List<TypeBean> getIndustry() {
        return industry;
    }

    public void setIndustry(List<TypeBean> industry) {
        this.industry = industry;
    }

    public int getLastCheckedTimeP() {
        return lastCheckedTimeP;
    }

    public void setLastCheckedTimeP(int lastCheckedTimeP) {
        this.lastCheckedTimeP = lastCheckedTimeP;
    }

    /**
     * One option in a list: name is the shown label, type is the key for a tab's list query, and
     * time is the value a date option sends.
     */
    public static class TypeBean implements Serializable {
        private boolean checked = false;

        public TypeBean() {
        }

        public TypeBean(String type, String name) {
            this.type = type;
            this.name = name;
        }

        private String time;
        private String type;
        private String name;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
