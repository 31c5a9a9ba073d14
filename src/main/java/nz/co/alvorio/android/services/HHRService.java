package nz.co.alvorio.android.services;

import nz.co.alvorio.android.services.dto.HalfHourUsageDto;

import v.b;

/**
 * This interface carries no HTTP annotations. Its signature matches
 * CustomerService.getHalfHourUsage.
 */
public interface HHRService {

    b<HalfHourUsageDto> getHalfHourUsage(int consumerId, String fromDate, String toDate);

}
