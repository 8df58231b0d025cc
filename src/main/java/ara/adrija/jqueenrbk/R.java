package ara.adrija.jqueenrbk;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int Knight=0x7f090006;
        public static final int Queen=0x7f090005;
        public static final int Start=0x7f090001;
        public static final int Undo=0x7f090002;
        public static final int action_settings=0x7f09000a;
        public static final int grpHelp=0x7f09000b;
        public static final int item1=0x7f09000c;
        public static final int item2=0x7f09000d;
        public static final int item3=0x7f09000e;
        public static final int item4=0x7f09000f;
        public static final int relativeLayout1=0x7f090000;
        public static final int relativeLayout2=0x7f090004;
        public static final int the_button=0x7f090003;
        public static final int the_canvas=0x7f090007;
        public static final int the_canvasN1=0x7f090008;
        public static final int the_canvasN2=0x7f090009;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int invcolor=0x7f030001;
        public static final int other=0x7f030002;
        public static final int valcolor=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int bishop=0x7f040000;
        public static final int knight=0x7f040001;
        public static final int queen=0x7f040002;
        public static final int rook=0x7f040003;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
