package app.promo;

/**
 * Captions and URLs must not contain '>', since that character splits each entry in two.
 */
public class MenuItems {
    // this variable contains all menu entries as a string array
    // each entry consists of MenuCaption>URL (seperated by '>')
    public static String menuEntries[] = {
            "Home>http://blog.example/2018/04/penjelasan.html",
            "Information>http://blog.example/2018/04/petunjuk-pemakaian-aplikasi.html",
            "Tafsir Mimpi>http://blog.example/2018/04/arti-mimpi.html",
            "Live Result>http://blog.example/2018/04/live-result.html",
            "4D Generator>http://blog.example/2018/04/hal-4d-generator.html",
            "Ruang Prediksi>https://blog.example/2018/11/hanyatestroomprediksi.html",
            "Result Sdy Sgp Hkg>http://blog.example/2018/04/prediksi-master-jitu-pro.html",
            "Toto 4D Formula>http://blog.example/2018/04/4d-formula.html",
    };


    // start url entries, in the same MenuCaption>URL form
    public static String welcomeEntries[] = {
            "Welcome>http://blog.example/p/halamanreview.html"
    };

}
