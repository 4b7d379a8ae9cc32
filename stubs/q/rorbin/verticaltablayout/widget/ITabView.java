// Stand-in for VerticalTabLayout's ITabView, written for this app: a tab's title settings (badges and
// icons are only types here; the app never supplies them).
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    /**
     * Both TabBadge and TabIcon are empty in this stub, whereas the library's versions carry
     * builders for their badge and icon settings.
     */
    class TabBadge {
    }

    class TabIcon {
    }

    class TabTitle {
        private final String content;
        private final int colorSelected;
        private final int colorNormal;
        private final int textSize;

        private TabTitle(Builder b) {
            content = b.content;
            colorSelected = b.colorSelected;
            colorNormal = b.colorNormal;
            textSize = b.textSize;
        }

        public String getContent() {
            return content;
        }

        public int getColorSelected() {
            return colorSelected;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        public int getTitleTextSize() {
            return textSize;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int textSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
