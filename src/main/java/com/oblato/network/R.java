package com.oblato.network;

public final class R {
    private R() { }

    public static final class attr {
        public static final int SpinKitViewStyle = 2130968576;
        public static final int SpinKit_Color = 2130968577;
        public static final int SpinKit_Style = 2130968578;
        public static final int cpv_animAutostart = 2130968815;
        public static final int cpv_animDuration = 2130968816;
        public static final int cpv_animSteps = 2130968817;
        public static final int cpv_animSwoopDuration = 2130968818;
        public static final int cpv_animSyncDuration = 2130968819;
        public static final int cpv_color = 2130968820;
        public static final int cpv_indeterminate = 2130968821;
        public static final int cpv_maxProgress = 2130968822;
        public static final int cpv_progress = 2130968823;
        public static final int cpv_startAngle = 2130968824;
        public static final int cpv_thickness = 2130968825;

        private attr() { }
    }

    public static final class bool {
        public static final int cpv_default_anim_autostart = 2131034115;
        public static final int cpv_default_is_indeterminate = 2131034116;

        private bool() { }
    }

    public static final class color {
        public static final int cpv_default_color = 2131099765;

        private color() { }
    }

    public static final class dimen {
        public static final int cpv_default_thickness = 2131165297;

        private dimen() { }
    }

    public static final class drawable {
        public static final int shape_load_bg = 2131231424;

        private drawable() { }
    }

    public static final class id {
        public static final int ChasingDots = 2131296267;
        public static final int Circle = 2131296268;
        public static final int CubeGrid = 2131296270;
        public static final int DoubleBounce = 2131296272;
        public static final int FadingCircle = 2131296274;
        public static final int FoldingCube = 2131296277;
        public static final int MultiplePulse = 2131296286;
        public static final int MultiplePulseRing = 2131296287;
        public static final int Pulse = 2131296290;
        public static final int PulseRing = 2131296291;
        public static final int RotatingCircle = 2131296293;
        public static final int RotatingPlane = 2131296294;
        public static final int ThreeBounce = 2131296303;
        public static final int WanderingCubes = 2131296305;
        public static final int Wave = 2131296306;
        public static final int spin_kit = 2131297318;

        private id() { }
    }

    public static final class integer {
        public static final int cpv_default_anim_duration = 2131361799;
        public static final int cpv_default_anim_steps = 2131361800;
        public static final int cpv_default_anim_swoop_duration = 2131361801;
        public static final int cpv_default_anim_sync_duration = 2131361802;
        public static final int cpv_default_max_progress = 2131361803;
        public static final int cpv_default_progress = 2131361804;
        public static final int cpv_default_start_angle = 2131361805;

        private integer() { }
    }

    public static final class layout {
        public static final int layout_load = 2131493255;

        private layout() { }
    }

    public static final class style {
        public static final int SpinKitView = 2131886412;
        public static final int SpinKitView_ChasingDots = 2131886413;
        public static final int SpinKitView_Circle = 2131886414;
        public static final int SpinKitView_CubeGrid = 2131886415;
        public static final int SpinKitView_DoubleBounce = 2131886416;
        public static final int SpinKitView_FadingCircle = 2131886417;
        public static final int SpinKitView_FoldingCube = 2131886418;
        public static final int SpinKitView_Large = 2131886419;
        public static final int SpinKitView_Large_ChasingDots = 2131886420;
        public static final int SpinKitView_Large_Circle = 2131886421;
        public static final int SpinKitView_Large_CubeGrid = 2131886422;
        public static final int SpinKitView_Large_DoubleBounce = 2131886423;
        public static final int SpinKitView_Large_FadingCircle = 2131886424;
        public static final int SpinKitView_Large_FoldingCube = 2131886425;
        public static final int SpinKitView_Large_MultiplePulse = 2131886426;
        public static final int SpinKitView_Large_MultiplePulseRing = 2131886427;
        public static final int SpinKitView_Large_Pulse = 2131886428;
        public static final int SpinKitView_Large_PulseRing = 2131886429;
        public static final int SpinKitView_Large_RotatingCircle = 2131886430;
        public static final int SpinKitView_Large_RotatingPlane = 2131886431;
        public static final int SpinKitView_Large_ThreeBounce = 2131886432;
        public static final int SpinKitView_Large_WanderingCubes = 2131886433;
        public static final int SpinKitView_Large_Wave = 2131886434;
        public static final int SpinKitView_MultiplePulse = 2131886435;
        public static final int SpinKitView_MultiplePulseRing = 2131886436;
        public static final int SpinKitView_Pulse = 2131886437;
        public static final int SpinKitView_PulseRing = 2131886438;
        public static final int SpinKitView_RotatingCircle = 2131886439;
        public static final int SpinKitView_RotatingPlane = 2131886440;
        public static final int SpinKitView_Small = 2131886441;
        public static final int SpinKitView_Small_ChasingDots = 2131886442;
        public static final int SpinKitView_Small_Circle = 2131886443;
        public static final int SpinKitView_Small_CubeGrid = 2131886444;
        public static final int SpinKitView_Small_DoubleBounce = 2131886445;
        public static final int SpinKitView_Small_FadingCircle = 2131886446;
        public static final int SpinKitView_Small_FoldingCube = 2131886447;
        public static final int SpinKitView_Small_MultiplePulse = 2131886448;
        public static final int SpinKitView_Small_MultiplePulseRing = 2131886449;
        public static final int SpinKitView_Small_Pulse = 2131886450;
        public static final int SpinKitView_Small_PulseRing = 2131886451;
        public static final int SpinKitView_Small_RotatingCircle = 2131886452;
        public static final int SpinKitView_Small_RotatingPlane = 2131886453;
        public static final int SpinKitView_Small_ThreeBounce = 2131886454;
        public static final int SpinKitView_Small_WanderingCubes = 2131886455;
        public static final int SpinKitView_Small_Wave = 2131886456;
        public static final int SpinKitView_ThreeBounce = 2131886457;
        public static final int SpinKitView_WanderingCubes = 2131886458;
        public static final int SpinKitView_Wave = 2131886459;

        private style() { }
    }

    public static final class styleable {
        public static final int[] CircularProgressView = { 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825 };
        public static final int[] SpinKitView = { 2130968577, 2130968578 };
        public static final int CircularProgressView_cpv_animAutostart = 0;
        public static final int CircularProgressView_cpv_animDuration = 1;
        public static final int CircularProgressView_cpv_animSteps = 2;
        public static final int CircularProgressView_cpv_animSwoopDuration = 3;
        public static final int CircularProgressView_cpv_animSyncDuration = 4;
        public static final int CircularProgressView_cpv_color = 5;
        public static final int CircularProgressView_cpv_indeterminate = 6;
        public static final int CircularProgressView_cpv_maxProgress = 7;
        public static final int CircularProgressView_cpv_progress = 8;
        public static final int CircularProgressView_cpv_startAngle = 9;
        public static final int CircularProgressView_cpv_thickness = 10;
        public static final int SpinKitView_SpinKit_Color = 0;
        public static final int SpinKitView_SpinKit_Style = 1;

        private styleable() { }
    }
}
