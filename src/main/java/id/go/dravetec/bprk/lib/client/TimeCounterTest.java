package id.go.dravetec.bprk.lib.client;

import org.junit.Test;

public class TimeCounterTest {

	@Test
	public void test1(){
		TimeCounter tc = new TimeCounter();
		// 65,001 ms is 1 min 5 s 1 ms.
		System.out.println(tc.format(65L*1000L+1L));
		// 4,320,001 ms is 72 min 1 ms.
		System.out.println(tc.format(72L*1000L*60L+1L));
	}
}
