/*
 * Static helpers that map a locale code and a role identifier to a localized RoleStrings object,
 * plus small Kotlin-style utilities: building sets, sizing hash tables, making half-open int
 * ranges, rounding to powers of two, checking required values, supplying a Cancellable and turning
 * a KClass into its boxed Java class. No method keeps state between calls, and defaultInstance is
 * the only one that reads outside state, the static DefaultCancellable.instance field. The one
 * internal call chain is setOf sizing its LinkedHashSet through capacityFor, so a change to
 * capacityFor's rounding changes how often multi-element sets resize. The locale lookup is one
 * large switch whose case blocks all share the same shape, so the blocks differ only in the
 * classes they build and the fallback they return. None of the methods depends on another having
 * run first.
 */
package app.account;

import app.cancel.Cancellable;
import cancellation.DefaultCancellable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;

import rolestrings.AlbanianExpertStrings;
import rolestrings.AlbanianRideStrings;
import rolestrings.AlbanianTechnicianCourierStrings;
import rolestrings.AmharicExpertStrings;
import rolestrings.AmharicRideStrings;
import rolestrings.AmharicTechnicianCourierStrings;
import rolestrings.ArabicExpertStrings;
import rolestrings.ArabicRideStrings;
import rolestrings.ArabicTechnicianCourierStrings;
import rolestrings.ChineseExpertStrings;
import rolestrings.ChineseRideStrings;
import rolestrings.ChineseTechnicianCourierStrings;
import rolestrings.CommonRoleStrings;
import rolestrings.CroatianExpertStrings;
import rolestrings.CroatianRideStrings;
import rolestrings.CroatianTechnicianCourierStrings;
import rolestrings.CzechExpertStrings;
import rolestrings.CzechRideStrings;
import rolestrings.CzechTechnicianCourierStrings;
import rolestrings.DanishExpertStrings;
import rolestrings.DanishRideStrings;
import rolestrings.DanishTechnicianCourierStrings;
import rolestrings.DefaultRoleStrings;
import rolestrings.DutchExpertStrings;
import rolestrings.DutchRideStrings;
import rolestrings.DutchTechnicianCourierStrings;
import rolestrings.EnglishExpertStrings;
import rolestrings.EnglishRideStrings;
import rolestrings.EnglishTechnicianCourierStrings;
import rolestrings.EstonianExpertStrings;
import rolestrings.EstonianRideStrings;
import rolestrings.EstonianTechnicianCourierStrings;
import rolestrings.EuropeanPortugueseExpertStrings;
import rolestrings.EuropeanPortugueseRideStrings;
import rolestrings.EuropeanPortugueseTechnicianCourierStrings;
import rolestrings.FinnishExpertStrings;
import rolestrings.FinnishRideStrings;
import rolestrings.FinnishTechnicianCourierStrings;
import rolestrings.FrenchExpertStrings;
import rolestrings.FrenchRideStrings;
import rolestrings.FrenchTechnicianCourierStrings;
import rolestrings.GeneralRoleStrings;
import rolestrings.GeorgianExpertStrings;
import rolestrings.GeorgianRideStrings;
import rolestrings.GeorgianTechnicianCourierStrings;
import rolestrings.GermanExpertStrings;
import rolestrings.GermanRideStrings;
import rolestrings.GermanTechnicianCourierStrings;
import rolestrings.GreekExpertStrings;
import rolestrings.GreekRideStrings;
import rolestrings.GreekTechnicianCourierStrings;
import rolestrings.HebrewExpertStrings;
import rolestrings.HebrewRideStrings;
import rolestrings.HebrewTechnicianCourierStrings;
import rolestrings.HungarianExpertStrings;
import rolestrings.HungarianRideStrings;
import rolestrings.HungarianTechnicianCourierStrings;
import rolestrings.IcelandicExpertStrings;
import rolestrings.IcelandicRideStrings;
import rolestrings.IcelandicTechnicianCourierStrings;
import rolestrings.IndonesianExpertStrings;
import rolestrings.IndonesianRideStrings;
import rolestrings.IndonesianTechnicianCourierStrings;
import rolestrings.ItalianExpertStrings;
import rolestrings.ItalianRideStrings;
import rolestrings.ItalianTechnicianCourierStrings;
import rolestrings.KhmerExpertStrings;
import rolestrings.KhmerRideStrings;
import rolestrings.KhmerTechnicianCourierStrings;
import rolestrings.KoreanExpertStrings;
import rolestrings.KoreanRideStrings;
import rolestrings.KoreanTechnicianCourierStrings;
import rolestrings.LatvianExpertStrings;
import rolestrings.LatvianRideStrings;
import rolestrings.LatvianTechnicianCourierStrings;
import rolestrings.LithuanianExpertStrings;
import rolestrings.LithuanianRideStrings;
import rolestrings.LithuanianTechnicianCourierStrings;
import rolestrings.MacedonianExpertStrings;
import rolestrings.MacedonianRideStrings;
import rolestrings.MacedonianTechnicianCourierStrings;
import rolestrings.MalayExpertStrings;
import rolestrings.MalayRideStrings;
import rolestrings.MalayTechnicianCourierStrings;
import rolestrings.MongolianExpertStrings;
import rolestrings.MongolianRideStrings;
import rolestrings.MongolianTechnicianCourierStrings;
import rolestrings.NorwegianExpertStrings;
import rolestrings.NorwegianRideStrings;
import rolestrings.NorwegianTechnicianCourierStrings;
import rolestrings.PersianExpertStrings;
import rolestrings.PersianRideStrings;
import rolestrings.PersianTechnicianCourierStrings;
import rolestrings.PolishExpertStrings;
import rolestrings.PolishRideStrings;
import rolestrings.PolishTechnicianCourierStrings;
import rolestrings.PortugueseExpertStrings;
import rolestrings.PortugueseRideStrings;
import rolestrings.PortugueseTechnicianCourierStrings;
import rolestrings.RoleStrings;
import rolestrings.RomanianExpertStrings;
import rolestrings.RomanianRideStrings;
import rolestrings.RomanianTechnicianCourierStrings;
import rolestrings.RussianExpertStrings;
import rolestrings.RussianRideStrings;
import rolestrings.RussianTechnicianCourierStrings;
import rolestrings.SerbianExpertStrings;
import rolestrings.SerbianRideStrings;
import rolestrings.SerbianTechnicianCourierStrings;
import rolestrings.SinhalaExpertStrings;
import rolestrings.SinhalaRideStrings;
import rolestrings.SinhalaTechnicianCourierStrings;
import rolestrings.SlovakExpertStrings;
import rolestrings.SlovakRideStrings;
import rolestrings.SlovakTechnicianCourierStrings;
import rolestrings.SomaliExpertStrings;
import rolestrings.SomaliRideStrings;
import rolestrings.SomaliTechnicianCourierStrings;
import rolestrings.SpanishExpertStrings;
import rolestrings.SpanishRideStrings;
import rolestrings.SpanishTechnicianCourierStrings;
import rolestrings.SwedishExpertStrings;
import rolestrings.SwedishRideStrings;
import rolestrings.SwedishTechnicianCourierStrings;
import rolestrings.TaiwanChineseExpertStrings;
import rolestrings.TaiwanChineseRideStrings;
import rolestrings.TaiwanChineseTechnicianCourierStrings;
import rolestrings.ThaiExpertStrings;
import rolestrings.ThaiRideStrings;
import rolestrings.ThaiTechnicianCourierStrings;
import rolestrings.TurkishExpertStrings;
import rolestrings.TurkishRideStrings;
import rolestrings.TurkishTechnicianCourierStrings;
import rolestrings.UkrainianExpertStrings;
import rolestrings.UkrainianRideStrings;
import rolestrings.UkrainianTechnicianCourierStrings;
import rolestrings.UrduExpertStrings;
import rolestrings.UrduRideStrings;
import rolestrings.UrduTechnicianCourierStrings;
import rolestrings.VietnameseExpertStrings;
import rolestrings.VietnameseRideStrings;
import rolestrings.VietnameseTechnicianCourierStrings;

import app.sync2.SubscriptionTracker;

/**
 * Has only static members, so every method is called on the class itself and no instance field
 * exists to share between calls.
 */
public class RoleFactory {

    /**
     * Builds a new Cancellable on every call. While DefaultCancellable.instance is null it returns
     * a new DefaultCancellable, and otherwise a new SubscriptionTracker built with 6. It never
     * hands back the object held in DefaultCancellable.instance, so two calls always give two
     * distinct objects and callers cannot compare results by identity.
     */
    public static Cancellable defaultInstance() {
        // The static field is read at call time rather than cached, so the returned type changes
        // as soon as that field is assigned elsewhere, even between two calls made from the same
        // code.
        return DefaultCancellable.instance == null ? new DefaultCancellable() : new SubscriptionTracker(6);
    }

    /**
     * Picks the set type by element count: the shared EmptySet.INSTANCE for none,
     * Collections.singleton for exactly one, and an insertion-ordered LinkedHashSet for two or
     * more. Only the LinkedHashSet result accepts later additions. A null array, as opposed to
     * null elements, throws NullPointerException when its length is read.
     */
    public static final <T> Set<T> setOf(T... elements) {
        Set set;
        // A zero-length array goes straight to the empty branch below. Inside this branch the
        // length is split once more, separating the single-element case from the many-element
        // case.
        if (elements.length > 0) {
            int length = elements.length;
            if (length != 0) {
                if (length != 1) {
                    // The capacity comes from capacityFor, so the default 0.75 load factor can
                    // hold every element without rehashing while they are added. For example, 5
                    // elements give 5 / 0.75 + 1 = 7.67, which truncates to 7.
                    set = new LinkedHashSet<>(capacityFor(elements.length));
                    // ArraysKt.toCollection adds the elements in array order, so iteration follows
                    // argument order and a repeated element keeps its first position. setOf("a",
                    // "b", "a") iterates a then b and has size 2, which can be smaller than the
                    // array length.
                    ArraysKt.toCollection(elements, set);
                } else {
                    // A lone element is wrapped in an immutable singleton. Collections.singleton
                    // accepts null, so a single null element produces a one-element set that holds
                    // null.
                    set = Collections.singleton(elements[0]);
                    // This Kotlin check throws only if the singleton call returned null, which
                    // Collections.singleton never does, so the method's result does not depend on
                    // it.
                    Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
                }
            } else {
                set = EmptySet.INSTANCE;
            }
        } else {
            // Both empty paths return the same shared EmptySet.INSTANCE, so every empty result
            // from setOf is the same object by reference.
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Turns an expected element count into a hash table capacity that stays under the default 0.75
     * load factor once that many entries are in. Negative sizes skip every branch and come back
     * unchanged, so capacityFor(-1) returns -1; setOf calls this only with lengths of two or more.
     */
    public static final int capacityFor(int size) {
        if (size >= 0) {
            if (size < 3) {
                // Below 3 the count is raised by one instead of divided, giving 0→1, 1→2 and 2→3.
                // For 2, the division formula would give 2 / 0.75 + 1 = 3.67, which also truncates
                // to 3.
                size++;
            } else if (size < 1073741824) {
                // Float division, then +1, then truncation by the cast. For example 3 gives 4.0 +
                // 1 = 5, 12 gives 16 + 1 = 17, and 100 gives 133.33 + 1, which truncates to 134.
                // The +1 makes up for the fraction the cast drops, so the result never falls below
                // size / 0.75.
                size = (int) ((float) size / 0.75f + 1.0f);
            } else {
                size = Integer.MAX_VALUE;
            }
        }
        return size;
    }

    /**
     * Converts a half-open request from..to into a closed IntRange ending at to - 1. rangeUntil(0,
     * 3) gives 0..2. rangeUntil(5, 5) gives 5..4, which IntRange treats as empty because its first
     * value exceeds its last.
     */
    public static final IntRange rangeUntil(int from, int to) {
        // For Integer.MIN_VALUE, to - 1 would wrap around to Integer.MAX_VALUE and turn an empty
        // request into a range of billions, so that value returns the shared empty range instead.
        // No int is smaller than MIN_VALUE, so the <= test can only match by equality.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    /**
     * Rounds up to a power of two by taking the bit length of value - 1 and shifting 1 left by it.
     * For value 5, 4 has 29 leading zeros, giving 1 << 3 = 8. An exact power such as 8 uses 7,
     * which also has 3 significant bits, so 8 comes back unchanged. The results are exact powers
     * of two for inputs 1 through 2^30.
     */
    public static int nextPowerOfTwo(int value) {
        // For value 1, value - 1 is 0, with 32 leading zeros and a shift of 0. For value 0, value
        // - 1 is -1, with no leading zeros and a shift of 32. Java masks int shift counts to their
        // low five bits, so a shift of 32 acts as 0 and both inputs return 1.
        return 1 << 32 - Integer.numberOfLeadingZeros(value - 1);
    }

    /**
     * Checks that a required value is present and names the expected type in the failure.
     * requireSet(null, String.class) throws IllegalStateException with the message
     * "java.lang.String must be set". type is used only on the null path, so a non-null value
     * passes even when type is null.
     */
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            // getCanonicalName returns null for anonymous and local classes, so for those types
            // the message reads "null must be set" rather than naming the class.
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    // Picks the strings for a locale code and role; unknown locales give null.
    public static RoleStrings createForLocaleAndRole(String localeCode, String roleIdentifier) {
        // Declared before the switch and assigned at the start of each case block. The other three
        // flags are declared inside each case's braces, which lets every block reuse the same
        // names.
        boolean notTechnician;
        // A null locale throws NullPointerException here, before any case is tried. Matching is
        // exact and case-sensitive, so codes such as "EN", "en_US" or "zh-TW" match no case. For
        // those codes the role identifier is never read, so a null role fails only when the locale
        // is found.
        switch (Objects.requireNonNull(localeCode))
        {
            // Every case follows this shape: four exact equals tests on the role, then nested ifs
            // that return the first match in the order technician, expert, ride, courier, and a
            // locale-specific fallback when none match. Only the class names and the fallback
            // differ between blocks, so adding a locale means adding one more block of this form
            // inside the switch.
            case "sq":
            {
                // All four equals calls run before any branch is taken, so a null roleIdentifier
                // throws NullPointerException at this call in every matched locale, even though
                // only one flag decides the result.
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                // The four literals differ, so at most one flag is false. Tracing "ride":
                // notTechnician and notExpert are true and notRide is false, so
                // AlbanianRideStrings is returned and the courier flag is never consulted.
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                // Any role outside the four literals lands here, including "",
                                // "Expert" with a capital letter, or "driver". The fallback class
                                // and its integer are chosen per locale. Across the cases
                                // DefaultRoleStrings takes 0 through 16, GeneralRoleStrings 0
                                // through 14 and CommonRoleStrings 0 through 13, and within each
                                // class every number belongs to just one locale.
                                return new DefaultRoleStrings(0);
                            }
                            // Courier and technician share one class per locale and differ only in
                            // the constructor argument: courier passes 0 here, and technician
                            // passes 1 at the block's final return. Every case splits the two
                            // roles this same way.
                            return new AlbanianTechnicianCourierStrings(0);
                        }
                        // Ride and expert each have their own class, built with no arguments,
                        // unlike the shared technician/courier class.
                        return new AlbanianRideStrings();
                    }
                    return new AlbanianExpertStrings();
                }
                // Reached only when the role equals "technician" exactly, since that is the
                // outermost test. A role that is technician is therefore never compared against
                // the other literals, even though their flags were already computed.
                return new AlbanianTechnicianCourierStrings(1);
            }

            // The first case whose fallback is GeneralRoleStrings rather than DefaultRoleStrings.
            // The three fallback classes are spread among the locales with no ordering by code, so
            // each block's fallback must be read rather than assumed.
            case "ar":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                // Arabic shares the GeneralRoleStrings fallback class with other
                                // codes such as "de", "fi" and "nl", each using its own integer.
                                return new GeneralRoleStrings(0);
                            }
                            return new ArabicTechnicianCourierStrings(0);
                        }
                        return new ArabicRideStrings();
                    }
                    return new ArabicExpertStrings();
                }
                return new ArabicTechnicianCourierStrings(1);
            }

            // Matches only the bare "zh". The "zh_TW" case further down returns the TaiwanChinese
            // classes and falls back to GeneralRoleStrings(1) instead of DefaultRoleStrings(1), so
            // the two codes never share output.
            case "zh":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(1);
                            }
                            return new ChineseTechnicianCourierStrings(0);
                        }
                        return new ChineseRideStrings();
                    }
                    return new ChineseExpertStrings();
                }
                return new ChineseTechnicianCourierStrings(1);
            }

            // English gets no special treatment. An unknown role under "en" still receives its
            // fallback, DefaultRoleStrings(3), and no English role class.
            case "en":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(3);
                            }
                            return new EnglishTechnicianCourierStrings(0);
                        }
                        return new EnglishRideStrings();
                    }
                    return new EnglishExpertStrings();
                }
                return new EnglishTechnicianCourierStrings(1);
            }

            // Spanish uses DefaultRoleStrings with 14, one of the higher numbers in that class's 0
            // through 16 span.
            case "es":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(14);
                            }
                            return new SpanishTechnicianCourierStrings(0);
                        }
                        return new SpanishRideStrings();
                    }
                    return new SpanishExpertStrings();
                }
                return new SpanishTechnicianCourierStrings(1);
            }

            case "nl":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(3);
                            }
                            return new DutchTechnicianCourierStrings(0);
                        }
                        return new DutchRideStrings();
                    }
                    return new DutchExpertStrings();
                }
                return new DutchTechnicianCourierStrings(1);
            }

            // The first case whose fallback is CommonRoleStrings, the third of the three fallback
            // classes this method returns.
            case "id":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(5);
                            }
                            return new IndonesianTechnicianCourierStrings(0);
                        }
                        return new IndonesianRideStrings();
                    }
                    return new IndonesianExpertStrings();
                }
                return new IndonesianTechnicianCourierStrings(1);
            }

            case "uk":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(13);
                            }
                            return new UkrainianTechnicianCourierStrings(0);
                        }
                        return new UkrainianRideStrings();
                    }
                    return new UkrainianExpertStrings();
                }
                return new UkrainianTechnicianCourierStrings(1);
            }

            case "tr":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(15);
                            }
                            return new TurkishTechnicianCourierStrings(0);
                        }
                        return new TurkishRideStrings();
                    }
                    return new TurkishExpertStrings();
                }
                return new TurkishTechnicianCourierStrings(1);
            }

            case "th":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(13);
                            }
                            return new ThaiTechnicianCourierStrings(0);
                        }
                        return new ThaiRideStrings();
                    }
                    return new ThaiExpertStrings();
                }
                return new ThaiTechnicianCourierStrings(1);
            }

            // The Hebrew classes are keyed only by the region form "he_IL". A plain "he" code has
            // no case of its own and gets no Hebrew strings.
            case "he_IL":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(4);
                            }
                            return new HebrewTechnicianCourierStrings(0);
                        }
                        return new HebrewRideStrings();
                    }
                    return new HebrewExpertStrings();
                }
                return new HebrewTechnicianCourierStrings(1);
            }

            case "fa":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(10);
                            }
                            return new PersianTechnicianCourierStrings(0);
                        }
                        return new PersianRideStrings();
                    }
                    return new PersianExpertStrings();
                }
                return new PersianTechnicianCourierStrings(1);
            }

            case "de":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(5);
                            }
                            return new GermanTechnicianCourierStrings(0);
                        }
                        return new GermanRideStrings();
                    }
                    return new GermanExpertStrings();
                }
                return new GermanTechnicianCourierStrings(1);
            }

            case "el":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(5);
                            }
                            return new GreekTechnicianCourierStrings(0);
                        }
                        return new GreekRideStrings();
                    }
                    return new GreekExpertStrings();
                }
                return new GreekTechnicianCourierStrings(1);
            }

            // The region code is written with an underscore, so the hyphenated "zh-TW" misses this
            // case and is treated as an unknown locale.
            case "zh_TW":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(1);
                            }
                            return new TaiwanChineseTechnicianCourierStrings(0);
                        }
                        return new TaiwanChineseRideStrings();
                    }
                    return new TaiwanChineseExpertStrings();
                }
                return new TaiwanChineseTechnicianCourierStrings(1);
            }

            case "ko":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(6);
                            }
                            return new KoreanTechnicianCourierStrings(0);
                        }
                        return new KoreanRideStrings();
                    }
                    return new KoreanExpertStrings();
                }
                return new KoreanTechnicianCourierStrings(1);
            }

            case "vi":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(16);
                            }
                            return new VietnameseTechnicianCourierStrings(0);
                        }
                        return new VietnameseRideStrings();
                    }
                    return new VietnameseExpertStrings();
                }
                return new VietnameseTechnicianCourierStrings(1);
            }

            case "hu":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(6);
                            }
                            return new HungarianTechnicianCourierStrings(0);
                        }
                        return new HungarianRideStrings();
                    }
                    return new HungarianExpertStrings();
                }
                return new HungarianTechnicianCourierStrings(1);
            }

            case "fi":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(4);
                            }
                            return new FinnishTechnicianCourierStrings(0);
                        }
                        return new FinnishRideStrings();
                    }
                    return new FinnishExpertStrings();
                }
                return new FinnishTechnicianCourierStrings(1);
            }

            // The "pt_PT" code selects the EuropeanPortuguese classes and falls back to
            // DefaultRoleStrings(11). The plain "pt" case further down uses the Portuguese classes
            // and CommonRoleStrings(9), so the two codes give different objects for every role.
            case "pt_PT":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(11);
                            }
                            return new EuropeanPortugueseTechnicianCourierStrings(0);
                        }
                        return new EuropeanPortugueseRideStrings();
                    }
                    return new EuropeanPortugueseExpertStrings();
                }
                return new EuropeanPortugueseTechnicianCourierStrings(1);
            }

            case "cs":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(2);
                            }
                            return new CzechTechnicianCourierStrings(0);
                        }
                        return new CzechRideStrings();
                    }
                    return new CzechExpertStrings();
                }
                return new CzechTechnicianCourierStrings(1);
            }

            case "ka":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(3);
                            }
                            return new GeorgianTechnicianCourierStrings(0);
                        }
                        return new GeorgianRideStrings();
                    }
                    return new GeorgianExpertStrings();
                }
                return new GeorgianTechnicianCourierStrings(1);
            }

            // Sinhala uses DefaultRoleStrings(13). GeneralRoleStrings(13) in the "th" case and
            // CommonRoleStrings(13) in the "uk" case are different classes despite the shared
            // number.
            case "si":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(13);
                            }
                            return new SinhalaTechnicianCourierStrings(0);
                        }
                        return new SinhalaRideStrings();
                    }
                    return new SinhalaExpertStrings();
                }
                return new SinhalaTechnicianCourierStrings(1);
            }

            case "mn":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(9);
                            }
                            return new MongolianTechnicianCourierStrings(0);
                        }
                        return new MongolianRideStrings();
                    }
                    return new MongolianExpertStrings();
                }
                return new MongolianTechnicianCourierStrings(1);
            }

            case "fr":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(4);
                            }
                            return new FrenchTechnicianCourierStrings(0);
                        }
                        return new FrenchRideStrings();
                    }
                    return new FrenchExpertStrings();
                }
                return new FrenchTechnicianCourierStrings(1);
            }

            case "sv":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(12);
                            }
                            return new SwedishTechnicianCourierStrings(0);
                        }
                        return new SwedishRideStrings();
                    }
                    return new SwedishExpertStrings();
                }
                return new SwedishTechnicianCourierStrings(1);
            }

            case "ms":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(9);
                            }
                            return new MalayTechnicianCourierStrings(0);
                        }
                        return new MalayRideStrings();
                    }
                    return new MalayExpertStrings();
                }
                return new MalayTechnicianCourierStrings(1);
            }

            case "is":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(6);
                            }
                            return new IcelandicTechnicianCourierStrings(0);
                        }
                        return new IcelandicRideStrings();
                    }
                    return new IcelandicExpertStrings();
                }
                return new IcelandicTechnicianCourierStrings(1);
            }

            case "it":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(7);
                            }
                            return new ItalianTechnicianCourierStrings(0);
                        }
                        return new ItalianRideStrings();
                    }
                    return new ItalianExpertStrings();
                }
                return new ItalianTechnicianCourierStrings(1);
            }

            case "lt":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(8);
                            }
                            return new LithuanianTechnicianCourierStrings(0);
                        }
                        return new LithuanianRideStrings();
                    }
                    return new LithuanianExpertStrings();
                }
                return new LithuanianTechnicianCourierStrings(1);
            }

            case "lv":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(8);
                            }
                            return new LatvianTechnicianCourierStrings(0);
                        }
                        return new LatvianRideStrings();
                    }
                    return new LatvianExpertStrings();
                }
                return new LatvianTechnicianCourierStrings(1);
            }

            case "pl":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(10);
                            }
                            return new PolishTechnicianCourierStrings(0);
                        }
                        return new PolishRideStrings();
                    }
                    return new PolishExpertStrings();
                }
                return new PolishTechnicianCourierStrings(1);
            }

            case "hr":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(2);
                            }
                            return new CroatianTechnicianCourierStrings(0);
                        }
                        return new CroatianRideStrings();
                    }
                    return new CroatianExpertStrings();
                }
                return new CroatianTechnicianCourierStrings(1);
            }

            case "mk":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(7);
                            }
                            return new MacedonianTechnicianCourierStrings(0);
                        }
                        return new MacedonianRideStrings();
                    }
                    return new MacedonianExpertStrings();
                }
                return new MacedonianTechnicianCourierStrings(1);
            }

            case "km":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(7);
                            }
                            return new KhmerTechnicianCourierStrings(0);
                        }
                        return new KhmerRideStrings();
                    }
                    return new KhmerExpertStrings();
                }
                return new KhmerTechnicianCourierStrings(1);
            }

            // Norwegian is matched by "nb" only. Codes such as "no" or "nn" have no case here.
            case "nb":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(8);
                            }
                            return new NorwegianTechnicianCourierStrings(0);
                        }
                        return new NorwegianRideStrings();
                    }
                    return new NorwegianExpertStrings();
                }
                return new NorwegianTechnicianCourierStrings(1);
            }

            case "ro":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new DefaultRoleStrings(12);
                            }
                            return new RomanianTechnicianCourierStrings(0);
                        }
                        return new RomanianRideStrings();
                    }
                    return new RomanianExpertStrings();
                }
                return new RomanianTechnicianCourierStrings(1);
            }

            case "ru":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(10);
                            }
                            return new RussianTechnicianCourierStrings(0);
                        }
                        return new RussianRideStrings();
                    }
                    return new RussianExpertStrings();
                }
                return new RussianTechnicianCourierStrings(1);
            }

            case "da":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(1);
                            }
                            return new DanishTechnicianCourierStrings(0);
                        }
                        return new DanishRideStrings();
                    }
                    return new DanishExpertStrings();
                }
                return new DanishTechnicianCourierStrings(1);
            }

            case "am":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(0);
                            }
                            return new AmharicTechnicianCourierStrings(0);
                        }
                        return new AmharicRideStrings();
                    }
                    return new AmharicExpertStrings();
                }
                return new AmharicTechnicianCourierStrings(1);
            }

            // Plain "pt" only. A regional code other than "pt_PT", such as "pt_BR", matches
            // neither Portuguese case.
            case "pt":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(9);
                            }
                            return new PortugueseTechnicianCourierStrings(0);
                        }
                        return new PortugueseRideStrings();
                    }
                    return new PortugueseExpertStrings();
                }
                return new PortugueseTechnicianCourierStrings(1);
            }

            case "sr":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(11);
                            }
                            return new SerbianTechnicianCourierStrings(0);
                        }
                        return new SerbianRideStrings();
                    }
                    return new SerbianExpertStrings();
                }
                return new SerbianTechnicianCourierStrings(1);
            }

            case "sk":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(11);
                            }
                            return new SlovakTechnicianCourierStrings(0);
                        }
                        return new SlovakRideStrings();
                    }
                    return new SlovakExpertStrings();
                }
                return new SlovakTechnicianCourierStrings(1);
            }

            case "ur":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(14);
                            }
                            return new UrduTechnicianCourierStrings(0);
                        }
                        return new UrduRideStrings();
                    }
                    return new UrduExpertStrings();
                }
                return new UrduTechnicianCourierStrings(1);
            }

            case "so":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new GeneralRoleStrings(12);
                            }
                            return new SomaliTechnicianCourierStrings(0);
                        }
                        return new SomaliRideStrings();
                    }
                    return new SomaliExpertStrings();
                }
                return new SomaliTechnicianCourierStrings(1);
            }

            // The last case in the switch. There is no default label, so any locale not listed
            // above leaves the switch without returning.
            case "et":
            {
                notTechnician = !roleIdentifier.equals("technician");
                boolean notExpert = !roleIdentifier.equals("expert");
                boolean notRide = !roleIdentifier.equals("ride");
                boolean notCourier = !roleIdentifier.equals("courier");
                if (notTechnician) {
                    if (notExpert) {
                        if (notRide) {
                            if (notCourier) {
                                return new CommonRoleStrings(2);
                            }
                            return new EstonianTechnicianCourierStrings(0);
                        }
                        return new EstonianRideStrings();
                    }
                    return new EstonianExpertStrings();
                }
                return new EstonianTechnicianCourierStrings(1);
            }
        }

        // No fallback locale is tried, so an unlisted code yields null and callers have to check
        // for it before use.
        return null;
    }

    /**
     * Returns the Java class behind a KClass and boxes primitives. A KClass whose Java class is
     * int.class yields Integer.class, while a reference class such as String.class comes back
     * unchanged.
     */
    public static final <T> Class<T> javaObjectType(KClass<T> kotlinClass) {
        // A null kotlinClass fails here, before the cast. The message names the Kotlin receiver
        // "<this>" rather than the Java parameter name.
        Intrinsics.checkNotNullParameter(kotlinClass, "<this>");
        // The cast requires the KClass object to implement ClassBasedDeclarationContainer, as
        // Kotlin's JVM class references do. Any other KClass implementation fails here with
        // ClassCastException.
        Class javaClass = ((ClassBasedDeclarationContainer) kotlinClass).getJClass();
        // Reference types return at once, including arrays and wrapper classes such as Integer.
        // Only primitive classes reach the name switch below.
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        // Class.getName returns the keyword for a primitive class. The nine labels cover every
        // primitive class the JVM defines, void included, so every primitive that reaches this
        // point is replaced by its wrapper.
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            // void has no values, and Void.class is the reference type that stands in for it where
            // a Class object for an object type is required.
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
        }
        // Both paths end with a non-primitive class, so callers can rely on isInstance and cast
        // working on boxed values; for example, Integer.class.isInstance(5) is true, whereas
        // int.class.isInstance(5) would be false.
        return javaClass;
    }
}
