/*
 * Implements TouService with both methods returning null for any arguments; the constructor
 * accepts a MockCustomerServiceModule and keeps nothing from it.
 */
package app.di;

import java.util.Date;

import nz.co.alvorio.android.services.TouService;
import nz.co.alvorio.android.services.dto.JalneTiaDto;

public class TouServiceStub implements TouService {

  public TouServiceStub(MockCustomerServiceModule module) {
  }

  @Override
  public rx.Observable<JalneTiaDto> getJalneTiaDailyRange(int id, Date date, int start, int end) {
    return null;
  }

  @Override
  public rx.Observable<JalneTiaDto> getSmartTarrifDailyFullRange(int id) {
    return null;
  }
}
