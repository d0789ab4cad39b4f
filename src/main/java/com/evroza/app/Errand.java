/*
 * Holds the fixed list of the day's errands and the paths of voice clips shared across screens.
 * Each Errand's fields are final and set once by the constructor. Screens read the entry at
 * Trip.idx for its title, prep and arrival text, drive length and distance, and turn its kind into
 * a car icon through icon() and carIcon().
 */
package com.evroza.app;

import androidx.car.app.CarContext;
import androidx.car.app.model.CarIcon;
import androidx.core.graphics.drawable.IconCompat;

/** One errand of the day: where you drive to, how long the drive takes, and the
 *  text and voice clips used before leaving and on arrival. */
public final class Errand {

    // fixed voice clips shared across the app
    public static final String HONK    = "web/vo/fn-honk.mp3";
    public static final String TR_OK   = "web/vo/tr-ok.mp3";
    public static final String KAFU    = "web/vo/fn-kafu.mp3";
    public static final String TONE    = "web/vo/fn-tone.mp3";
    public static final String NEAR    = "web/vo/near.mp3";
    public static final String WASALNA = "web/vo/fn-wasalna.mp3";

    /**
     * Array order is trip order: Trip.idx indexes it, and reaching the last entry is where
     * DriveScreen ends navigation and shows the done screen. The constructor arguments are title,
     * kind, district, drive minutes, kilometres, go clip, prep text and clip, then arrival text
     * and clip.
     */
    public static final Errand[] DAY = {
        new Errand("مراجعة الجوازات", "جهة حكومية", "الرائد", 40, 31,
                "web/vo/go-gov.mp3",
                "جاهز لـ«مراجعة الجوازات»؟ خذ معك: الهوية، الأصل وصورة منه، رقم الطلب أو الموعد وغيرها.", "web/vo/fn/6c40576e.mp3",
                "لا تطلع بدون: الإيصال أو رقم المعاملة.", "web/vo/fn/cadf08da.mp3"),

        new Errand("البنك: تحديث بيانات", "بنك", "الرحمانية", 7, 3,
                "web/vo/go-bank.mp3",
                "جاهز لـ«البنك: تحديث بيانات»؟", "web/vo/fn/462a64fb.mp3",
                "الله يسهّل أمرك.", "web/vo/fn/d766987e.mp3"),

        new Errand("مقاضي البيت", "سوبرماركت", "الجزيرة", 30, 19,
                "web/vo/go-shop.mp3",
                "جاهز لـ«مقاضي البيت»؟ قائمتك فيها 9 أغراض، وأذكّرك فيها لما نوصل.", "web/vo/fn/a9333ada.mp3",
                "لا تنسى: خبز، حليب، بيض وغيرها.", "web/vo/fn/24f21d1a.mp3"),

        new Errand("استلام العيال من المدرسة", "مدرسة", "أحد", 22, 14,
                "web/vo/go-school.mp3",
                "جاهز لـ«استلام العيال من المدرسة»؟", "web/vo/fn/104cd47e.mp3",
                null, null),

        new Errand("اجتماع مع المورد", "اجتماع", "الحزم", 13, 7,
                "web/vo/go-meet.mp3",
                "جاهز لـ«اجتماع مع المورد»؟", "web/vo/fn/dd3fcfb2.mp3",
                "ركّز على هدفك: أتفق على السعر وموعد التوريد.", "web/vo/fn/b3a34c86.mp3"),

        new Errand("صيدلية: أدوية الوالدة", "صيدلية", "العليا", 18, 12,
                "web/vo/go-pharm.mp3",
                "جاهز لـ«صيدلية: أدوية الوالدة»؟ خذ معك: الوصفة وبطاقة التأمين.", "web/vo/fn/739652fb.mp3",
                null, null),

        new Errand("البيت", "العودة", "بيتك", 20, 15,
                "web/vo/go-home.mp3",
                "نرجع البيت؟ جهّز نفسك قبل ما نتحرك.", "web/vo/fn/2241d233.mp3",
                null, null),
    };

    /**
     * arrive and arriveClip are null for three entries; ArriveScreen then shows only its fixed
     * greeting.
     */
    public final String title, kind, district, goClip, prep, prepClip, arrive, arriveClip;
    /**
     * driveMin must stay positive, since DriveScreen divides by it for the distance estimate and
     * the route progress.
     */
    public final int driveMin, km;

    public Errand(String title, String kind, String district, int driveMin, int km,
                  String goClip, String prep, String prepClip, String arrive, String arriveClip) {
        this.title = title; this.kind = kind; this.district = district;
        this.driveMin = driveMin; this.km = km;
        this.goClip = goClip; this.prep = prep; this.prepClip = prepClip; this.arrive = arrive; this.arriveClip = arriveClip;
    }

    public int icon() {
        // kind must match one of these labels exactly to get its own icon. Any other value, such
        // as the return-home kind, falls through to the home icon.
        switch (kind) {
            case "بنك":      return R.drawable.ic_e_bank;
            case "جهة حكومية": return R.drawable.ic_e_gov;
            case "مدرسة":    return R.drawable.ic_e_school;
            case "صيدلية":   return R.drawable.ic_e_pharm;
            case "سوبرماركت": return R.drawable.ic_e_shop;
            case "اجتماع":   return R.drawable.ic_e_meet;
            default:        return R.drawable.ic_e_home;
        }
    }

    /**
     * Wraps a drawable resource id as a CarIcon for templates and rows.
     */
    public static CarIcon carIcon(CarContext ctx, int res) {
        return new CarIcon.Builder(IconCompat.createWithResource(ctx, res)).build();
    }
}
