// Stand-in for the AndEngine engine (obfuscated names): entity interface (a touch area, so b(c_2) wins over b(c.d.d)).
package org.andengine.c;

public interface c_2 extends org.andengine.c.d.d {
	c_2 a(int index);

	void b(c_2 child);

	boolean c(c_2 child);

	void u();

	void E();

	void a(boolean visible);

	boolean g();

	void b(float x);

	float k();

	void a(org.andengine.c.a.d modifier);

	void w();

	void a(org.andengine.b.b.c.b handler);

	void v();

	void a(org.andengine.c.d.d area);

	void b(org.andengine.c.d.d area);

	void G();

	void a(org.andengine.c.d.e childScene);

	void F();
}
