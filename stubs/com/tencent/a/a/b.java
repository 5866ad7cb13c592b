/* Stand-in for the location SDK's fix record: a latitude, a longitude and the address parts of a fix. */
package com.tencent.a.a;

public class b {
    private final double latitude, longitude;
    private final String[] parts;

    /** parts: country, province, city, district, town, village, street, street number. */
    public b(double latitude, double longitude, String... parts) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.parts = parts;
    }

    private String part(int i) { return parts[i] == null ? "" : parts[i]; }

    public double b() { return latitude; }

    public double c() { return longitude; }

    public String e() { return part(0); }

    public String f() { return part(1); }

    public String g() { return part(2); }

    public String h() { return part(3); }

    public String i() { return part(4); }

    public String j() { return part(5); }

    public String k() { return part(6); }

    public String l() { return part(7); }
}
