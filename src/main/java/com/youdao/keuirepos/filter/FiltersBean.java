package com.youdao.keuirepos.filter;

import java.io.Serializable;
import java.util.List;

/**
 * One filter group: the options shown in its grid and the number of grid columns.
 */
public class FiltersBean implements Serializable {

    private int columnNum;
    private List<OptionBean> options;

    public int getColumnNum() {
        return columnNum;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    /**
     * One option of a filter group; chosen marks it as picked in a single-select grid.
     */
    public static class OptionBean implements Serializable {
        private String name;
        private boolean chosen;

        public String getName() {
            return name;
        }

        public boolean isChosen() {
            return chosen;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }
    }
}
