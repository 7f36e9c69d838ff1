package androidx.core;

public final class R {
    public static final class attr {
        public static int a = 2130968632;
        public static int b = 2130969332;
        public static int c = 2130969621;
    }

    public static final class color {
        public static int a = 2131099783;
        public static int b = 2131099784;
    }

    public static final class dimen {
    }

    public static final class drawable {
        public static int a = 2131231108;
        public static int b = 2131231110;
        public static int c = 2131231112;
    }

    public static final class id {
        public static int A = 2131361837;
        public static int B = 2131361838;
        public static int C = 2131361839;
        public static int D = 2131361840;
        public static int E = 2131361841;
        public static int F = 2131361842;
        public static int G = 2131361843;
        public static int H = 2131362786;
        public static int I = 2131362787;
        public static int J = 2131362788;
        public static int K = 2131362789;
        public static int L = 2131362790;
        public static int M = 2131362791;
        public static int N = 2131362792;
        public static int O = 2131362793;
        public static int P = 2131362794;
        public static int Q = 2131362798;
        public static int a = 2131361808;
        public static int b = 2131361812;
        public static int c = 2131361813;
        public static int d = 2131361814;
        public static int e = 2131361815;
        public static int f = 2131361816;
        public static int g = 2131361817;
        public static int h = 2131361818;
        public static int i = 2131361819;
        public static int j = 2131361820;
        public static int k = 2131361821;
        public static int l = 2131361822;
        public static int m = 2131361823;
        public static int n = 2131361824;
        public static int o = 2131361825;
        public static int p = 2131361826;
        public static int q = 2131361827;
        public static int r = 2131361828;
        public static int s = 2131361829;
        public static int t = 2131361830;
        public static int u = 2131361831;
        public static int v = 2131361832;
        public static int w = 2131361833;
        public static int x = 2131361834;
        public static int y = 2131361835;
        public static int z = 2131361836;
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class string {
        public static int a = 2131951673;
        public static int b = 2131951674;
        public static int c = 2131951675;
        public static int d = 2131951676;
        public static int e = 2131951677;
        public static int f = 2131951678;
        public static int g = 2131951679;
    }

    public static final class style {
    }

    public static final class styleable {
        public static int A = 9;
        public static int C;
        public static int D = 1;
        public static int E = 2;
        public static int F = 3;
        public static int G = 4;
        public static int H = 5;
        public static int I = 6;
        public static int J = 7;
        public static int K = 8;
        public static int L = 9;
        public static int M = 10;
        public static int N = 11;
        public static int P;
        public static int Q = 1;
        public static int c;
        public static int d = 1;
        public static int e = 2;
        public static int f = 3;
        public static int g = 4;
        public static int i;
        public static int j = 1;
        public static int k = 2;
        public static int l = 3;
        public static int m = 4;
        public static int n = 5;
        public static int o = 6;
        public static int p = 7;
        public static int r;
        public static int s = 1;
        public static int t = 2;
        public static int u = 3;
        public static int v = 4;
        public static int w = 5;
        public static int x = 6;
        public static int y = 7;
        public static int z = 8;
        public static int[] a = {2130969703, 2130969801};
        public static int[] b = {16843173, 16843551, 16844359, 2130968632, 2130969332};
        public static int[] h = {2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
                2130969198};
        public static int[] q = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969189, 2130969199, 2130969200,
                2130969201, 2130970108};
        public static int[] B = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int[] O = {16843173, 16844052};
    }

}
